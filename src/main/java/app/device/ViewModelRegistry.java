/*
 * Holds one ViewModelProviderFactory per view model, each built with its own index, together with
 * the SavedStateHandle they all read. getHiltViewModelMap gives Hilt's view model factory a map
 * from view model class to provider. The map is built from class name strings and wrapped so that
 * lookups by Class resolve to those names. getHiltViewModelAssistedMap reports none. Providers
 * read savedStateHandle back through this registry, so they rely on it being set when get runs.
 */
package app.device;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Hilt's HiltViewModelFactory fetches both maps through the ViewModelFactoriesEntryPoint
 * interface. One registry serves one SavedStateHandle.
 */
public final class ViewModelRegistry implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Field names do not tell what a provider builds; the map below decides that. For example,
     * mapViewModelFactory has index 0 and builds AlertViewModel2.
     */
    public final ViewModelProviderFactory mapViewModelFactory;
    public final ViewModelProviderFactory speedViewModelFactory;
    public final ViewModelProviderFactory loginViewModelFactory;
    public final ViewModelProviderFactory profileViewModelFactory;
    public final ViewModelProviderFactory settingsViewModelFactory;
    public final ViewModelProviderFactory smsViewModelFactory;
    public final ViewModelProviderFactory contactViewModelFactory;
    public final ViewModelProviderFactory groupViewModelFactory;
    public final ViewModelProviderFactory historyViewModelFactory;
    public final ViewModelProviderFactory templateViewModelFactory;
    public final ViewModelProviderFactory filterViewModelFactory;
    public final ViewModelProviderFactory alarmViewModelFactory;
    public final ViewModelProviderFactory stationViewModelFactory;
    public final ViewModelProviderFactory routeViewModelFactory;
    public final ViewModelProviderFactory reportViewModelFactory;
    public final ViewModelProviderFactory preferencesViewModelFactory;
    public final ViewModelProviderFactory helpViewModelFactory;
    public final ViewModelProviderFactory exportViewModelFactory;
    public final ViewModelProviderFactory importViewModelFactory;
    public final ViewModelProviderFactory voiceCheckViewModelFactory;
    /**
     * One handle per registry, read by every provider it creates.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelRegistry(AppModule module, SessionComponent sessionComponent, SavedStateHandle savedStateHandle) {
        // Set before any provider is made. The providers keep a reference to this registry and
        // read the handle only inside get.
        this.savedStateHandle = savedStateHandle;
        // Index i here must match case i in ViewModelProviderFactory.get; the twenty indices run 0
        // to 19 with none repeated.
        this.mapViewModelFactory = new ViewModelProviderFactory(module, this, 0);
        this.speedViewModelFactory = new ViewModelProviderFactory(module, this, 1);
        this.loginViewModelFactory = new ViewModelProviderFactory(module, this, 2);
        this.profileViewModelFactory = new ViewModelProviderFactory(module, this, 3);
        this.settingsViewModelFactory = new ViewModelProviderFactory(module, this, 4);
        this.smsViewModelFactory = new ViewModelProviderFactory(module, this, 5);
        this.contactViewModelFactory = new ViewModelProviderFactory(module, this, 6);
        this.groupViewModelFactory = new ViewModelProviderFactory(module, this, 7);
        this.historyViewModelFactory = new ViewModelProviderFactory(module, this, 8);
        this.templateViewModelFactory = new ViewModelProviderFactory(module, this, 9);
        this.filterViewModelFactory = new ViewModelProviderFactory(module, this, 10);
        this.alarmViewModelFactory = new ViewModelProviderFactory(module, this, 11);
        this.stationViewModelFactory = new ViewModelProviderFactory(module, this, 12);
        this.routeViewModelFactory = new ViewModelProviderFactory(module, this, 13);
        this.reportViewModelFactory = new ViewModelProviderFactory(module, this, 14);
        this.preferencesViewModelFactory = new ViewModelProviderFactory(module, this, 15);
        this.helpViewModelFactory = new ViewModelProviderFactory(module, this, 16);
        this.exportViewModelFactory = new ViewModelProviderFactory(module, this, 17);
        this.importViewModelFactory = new ViewModelProviderFactory(module, this, 18);
        this.voiceCheckViewModelFactory = new ViewModelProviderFactory(module, this, 19);
    }

    /**
     * The provider of each view model, keyed by its class name like the keys of
     * AppComponent.getHiltInternalFactoryFactory (same order, index i is the provider built with i).
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(20);
        // Each key must be the view model's exact fully qualified class name, or that view model
        // has no entry in this map. Example: a lookup of AlertViewModel2's class finds
        // mapViewModelFactory, whose index 0 runs case 0 of get.
        builder.put("app.alerts3.AlertViewModel2", (Provider) this.mapViewModelFactory);
        builder.put("calendar.CalendarViewModel", (Provider) this.speedViewModelFactory);
        builder.put("app.alerts3.HistoryViewModel", (Provider) this.loginViewModelFactory);
        builder.put("com.gallevio.firehouse.checklist.CheckListViewModel", (Provider) this.profileViewModelFactory);
        builder.put("app.alerts3.ForgottenLicenceKeyViewModel", (Provider) this.settingsViewModelFactory);
        builder.put("app.alerts3.AlertSettingsViewModel", (Provider) this.smsViewModelFactory);
        builder.put("app.alerts3.NumberPickerViewModel", (Provider) this.contactViewModelFactory);
        builder.put("app.alerts3.SettingsViewModel", (Provider) this.groupViewModelFactory);
        builder.put("app.alerts3.AlertViewModel", (Provider) this.historyViewModelFactory);
        builder.put("app.alerts3.ProfileViewModel", (Provider) this.templateViewModelFactory);
        builder.put("app.alerts3.ItemListViewModel", (Provider) this.filterViewModelFactory);
        builder.put("app.alerts3.ListViewModel", (Provider) this.alarmViewModelFactory);
        builder.put("app.alerts3.OnboardingViewModel", (Provider) this.stationViewModelFactory);
        builder.put("app.alerts3.SetupViewModel", (Provider) this.routeViewModelFactory);
        builder.put("app.alerts3.SimpleViewModel", (Provider) this.reportViewModelFactory);
        builder.put("app.alerts3.StateViewModel", (Provider) this.preferencesViewModelFactory);
        builder.put("app.alerts3.SplashViewModel", (Provider) this.helpViewModelFactory);
        builder.put("app.alerts3.GroupsViewModel", (Provider) this.exportViewModelFactory);
        builder.put("app.alerts3.MainViewModel", (Provider) this.importViewModelFactory);
        builder.put("app.alerts3.LoginViewModel", (Provider) this.voiceCheckViewModelFactory);
        // build() yields the map keyed by strings; LazyClassKeyMap.of presents it as keyed by
        // Class, matching the declared return type.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * No view model is built with assisted injection.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so any attempt to put into it throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
