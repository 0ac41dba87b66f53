package app.device;

import app.components.ComponentMarker;
import app.inject.Providers;
import app.inject.ValueProvider;
import app.managers.ActivityComponentSource;
import app.managers.RetainedLifecycleSource;

public final class SessionComponent implements ActivityComponentSource, RetainedLifecycleSource, ComponentMarker {

    public final AppModule module;

    public final SessionComponent self = this;

    public final ValueProvider providerRef;

    public SessionComponent(AppModule appModule) {
        this.module = appModule;
        // Kind 0 supplies RetainedScope objects; whether one is shared depends on the cached
        // wrapper.
        this.providerRef = Providers.cached(new ServiceProvider());
    }
}
