/*
 * Gives activities a lazily built, per-activity component manager, keeping the volatile field, the
 * lock and a double-checked null test together so it is created at most once. generatedComponent
 * reads from that manager. The default view-model factory is routed through the same
 * dependency-injection factories. onCreate fetches a saved-state holder from the manager, and
 * onDestroy clears it. The variant given to the constructor only picks the integer passed to an
 * ActivityContextListener that waits for the activity's context.
 */
package app.ui.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ActivityHostBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built manager under the
     * double-checked locking in componentManager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public SavedStateHandleHolder lifecycleHelper;
    /**
     * Guards only the creation of cachedComponentManager.
     */
    public final Object lock;
    public boolean injected;
    // Selects which concrete activity this base serves.
    public final int variant;

    /**
     * Variants 1 to 12 map to listener codes 5, 6, 7, 9, 10, 11, 12, 13, 17, 19, 20 and 21 in that
     * order, and any other variant, 0 included, maps to 3; for example variant 4 registers code 9.
     */
    public ActivityHostBase(int variant) {
        super();
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
        switch (variant) {
            case 1:
                // Registered in the constructor because context-available listeners only fire if
                // they are added before the activity's onCreate runs.
                addOnContextAvailableListener(new ActivityContextListener(this, 5));
                break;
            case 2:
                addOnContextAvailableListener(new ActivityContextListener(this, 6));
                break;
            case 3:
                addOnContextAvailableListener(new ActivityContextListener(this, 7));
                break;
            case 4:
                addOnContextAvailableListener(new ActivityContextListener(this, 9));
                break;
            case 5:
                addOnContextAvailableListener(new ActivityContextListener(this, 10));
                break;
            case 6:
                addOnContextAvailableListener(new ActivityContextListener(this, 11));
                break;
            case 7:
                addOnContextAvailableListener(new ActivityContextListener(this, 12));
                break;
            case 8:
                addOnContextAvailableListener(new ActivityContextListener(this, 13));
                break;
            case 9:
                addOnContextAvailableListener(new ActivityContextListener(this, 17));
                break;
            case 10:
                addOnContextAvailableListener(new ActivityContextListener(this, 19));
                break;
            case 11:
                addOnContextAvailableListener(new ActivityContextListener(this, 20));
                break;
            case 12:
                addOnContextAvailableListener(new ActivityContextListener(this, 21));
                break;
            default:
                addOnContextAvailableListener(new ActivityContextListener(this, 3));
                break;
        }
    }

    /**
     * The first null check skips the lock once the manager exists; the second one, under the lock,
     * stops two threads that both saw null from each building a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lifecycleHelper is set only when the application itself implements
        // GeneratedComponentManager; otherwise it stays null for the activity's whole life.
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder comes from the same cached manager, so this also builds the manager if
            // nothing has asked for it yet.
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.lifecycleHelper = holder;
            // The extras are set here only when holder.isInvalid() is true; onDestroy clears it so
            // the holder keeps no value past this activity.
            if (holder.isInvalid()) {
                this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.lifecycleHelper;
        // Null here means onCreate never stored a holder, either because the application is not a
        // GeneratedComponentManager or because onCreate did not run.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory, which stays in use as the fallback for view models
        // the injection factory does not build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
