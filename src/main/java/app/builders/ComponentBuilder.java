package app.builders;

import androidx.lifecycle.SavedStateHandle;

import app.device.AppModule;
import app.device.SessionComponent;
import app.device.ViewModelRegistry;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the view-model component: Hilt's view-model factory hands it the SavedStateHandle
 * and the lifecycle of the view model it is about to create, then builds one ViewModelRegistry.
 * Kind 6 is the only kind its callers use.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final int kind;
    public final AppModule module;
    public final SessionComponent sessionComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBuilder(int kind, AppModule module, SessionComponent sessionComponent) {
        this.kind = kind;
        this.module = module;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Both parts must have been set; the lifecycle is not kept, since no view model takes it.
     */
    @Override
    public final ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelRegistry(this.module, this.sessionComponent, this.savedStateHandle);
    }
}
