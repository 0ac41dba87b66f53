/*
 * Hosts the settings screen in a Hilt-enabled activity. onCreate runs createAndInitHolder, sets
 * the layout, installs the toolbar and replaces the content of the settings container with a new
 * SettingsFragment. The component manager is created lazily and is shared by generatedComponent
 * and the saved-state setup, and onDestroy clears the saved-state holder.
 */
package com.gallevio.firehouse.ui.activities;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.fragments.SettingsFragment;

import app.ui.handlers.ActivityContextListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Assigned only when the application implements GeneratedComponentManager, so it may stay
     * null; onDestroy checks for that.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile and guarded by componentManagerLock so that componentManager() creates at most one
     * instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingsActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 18));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate and sets up the holder, so it must come before setContentView.
        createAndInitHolder(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        setSupportActionBar(toolbar);
        // The up button is enabled only when the layout supplied a toolbar.
        if(toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so the container holds one settings fragment even when the
        // activity is recreated and the old fragment is restored first.
        transaction.replace(R.id.settings_container, new SettingsFragment(), null);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The settings item is consumed with no action; every other item, home included, goes to
        // the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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

    public final void createAndInitHolder(Bundle savedInstanceState) {
        // Must be the first call in onCreate because it contains super.onCreate; the default
        // creation extras are set only when the holder reports itself invalid.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

}
