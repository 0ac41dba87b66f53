package com.gallevio.firehouse.ui.activities;

import actionbar.ActionBar;

import fragment.FragmentManager;
import fragment.FragmentTransaction;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import delegate.AppCompatDelegateImpl;
import delegate.ToolbarActionBar;
import delegate.WindowDecorActionBar;

// SettingsActivity.onCreate's inlined copies of AppCompat's setSupportActionBar(toolbar) (the
// delegate's body) and of FragmentManager.beginTransaction(), moved out unchanged: the activity now
// calls the two methods. Kept out of the build.

final class SettingsActivityLibraryParts {
    void setSupportActionBar(final Toolbar toolbar) {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.actionBar;
            // A toolbar cannot replace an action bar that the window decor already supplies, so
            // the theme must disable it.
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar is destroyed and its menu inflater dropped before the toolbar takes its
            // place.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // Without a toolbar there is no action bar at all, hence the null check before
                // getSupportActionBar below.
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against whichever bar is now installed.
            delegate.invalidateOptionsMenu();
        }
    }

    FragmentTransaction beginTransaction(FragmentManager fragmentManager) {
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        return transaction;
    }
}
