/*
 * Activity-retained component over the application-wide AppModule. It owns a cached lifecycle
 * provider and builds one AppComponent per activity. AppModule.retainedComponentBuilder creates
 * it. Its activity builder passes both the module and this instance down, so all activity
 * components built here share one retained lifecycle.
 */
package app.device;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final AppModule module;

    public final SessionComponent self = this;

    public final Provider providerRef;

    public SessionComponent(AppModule appModule) {
        this.module = appModule;
        // The provider is built per component instance, so each retained component gets its own
        // lifecycle, which is then cached for later calls.
        this.providerRef = DoubleCheck.provider(new ServiceProvider());
    }

    /**
     * The one lifecycle of this retained component (the cached provider hands out the same
     * RetainedLifecycleImpl every time).
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.providerRef.get();
    }

    /**
     * Each activity gets its own AppComponent over the module and this component.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is null-checked but not stored, and build does not use it.
                Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(module, self);
            }
        };
    }
}
