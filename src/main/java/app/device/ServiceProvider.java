package app.device;

import app.data.AccountStore;
import app.guard.Guard;
import app.inject.ValueProvider;
import app.lifecycle.RetainedScope;
import app.perf.PerfConfig;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * The kind fixed at construction chooses what get() returns; the no-arg constructor selects kind
 * 0.
 */
public final class ServiceProvider implements ValueProvider {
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
            // Kind 0 returns a new RetainedScope on every call; kinds 1, 2 and any other value
            // return the object from getInstance().
            case 0:
                return new RetainedScope();
            case 1:
                PerfConfig config = PerfConfig.getInstance();
                Guard.checkProvided(config);
                return config;
            case 2:
                RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                Guard.checkProvided(remoteConfig);
                return remoteConfig;
            default:
                SessionManager instance = SessionManager.getInstance();
                Guard.checkProvided(instance);
                return instance;
        }
    }
}
