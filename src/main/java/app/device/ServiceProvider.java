/*
 * Provider that picks its result by kind. Kind 0 gives a new RetainedLifecycleImpl; kinds 1 and 2
 * give the Firebase Performance ConfigResolver and RemoteConfigManager singletons. Every other
 * kind gives the SessionManager singleton. Each singleton is null-checked before it is returned.
 * The no-argument constructor fixes kind 0, and the other constructor does not use its
 * AccountStore argument.
 */
package app.device;

import app.account.AccountStore;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ServiceProvider implements Provider {
    public final int kind;

    public ServiceProvider() {
        kind = 0;
    }

    public ServiceProvider(AccountStore authStore, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // A new instance is made per call. SessionComponent wraps this provider in
                // DoubleCheck so that it keeps one.
                return new RetainedLifecycleImpl();
            case 1:
                ConfigResolver config = ConfigResolver.getInstance();
                Preconditions.checkNotNullFromProvides(config);
                return config;
            case 2:
                RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                Preconditions.checkNotNullFromProvides(remoteConfig);
                return remoteConfig;
            // Covers every kind other than 0, 1 and 2, including negative values.
            default:
                SessionManager instance = SessionManager.getInstance();
                Preconditions.checkNotNullFromProvides(instance);
                return instance;
        }
    }
}
