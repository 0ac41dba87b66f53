package com.gallevio.firehouse.ui.activities;

import actionbar.ActionBar;

import fragment.FragmentManager;
import fragment.FragmentTransaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.k0_2;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.fragments.SettingsFragment;

import app.ui.handlers.ContextListener;
import app.ui.handlers.SettingsBaseActivity;

import delegate.AppCompatDelegateImpl;
import delegate.ToolbarActionBar;
import delegate.WindowDecorActionBar;

import viewmodels.ViewModelUtils;

import holders.SavedStateHandleHolder;

import managers.ActivityComponentManager;

import generated.GeneratedComponentManager;

/**
 * Hosts SettingsFragment beneath a toolbar that replaces the window's action bar.
 */
public class SettingsActivity extends SettingsBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingsActivity() {
        addOnContextAvailableListener(new ContextListener(this, 18));
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return ViewModelUtils.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Performs super.onCreate, so it must precede setContentView and the toolbar setup.
        createAndInitHolder(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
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
        if(toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        transaction.j(R.id.settings_container, new SettingsFragment(), null);
        transaction.f();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Consumed here with no further action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Double-checked locking on a volatile field, so at most one manager is ever created.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs super.onCreate first. Extras are filled only when the holder reports invalid, and
     * onDestroy clears them.
     */
    public final void createAndInitHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

}
