/*
 * Per-activity Hilt component that acts as the injector for every listed activity type and builds
 * per-fragment components beneath it. It holds the application-wide AppModule and the retained
 * SessionComponent it was built from. It passes both to a ComponentBuilder of kind 6 that the
 * view-model factory uses to create view models. getHiltInternalFactoryFactory registers twenty
 * view-model class names as keys, so the default factories can tell which view models this
 * component provides. fragmentComponentBuilder hands out builders whose build returns a
 * FeatureComponent that points back at this instance.
 */
package app.device;

import app.builders.ComponentBuilder;
import androidx.fragment.app.Fragment;
import dagger.internal.MapBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import java.util.Map;
import app.ui.handlers.AboutActivityInjector;
import app.ui.handlers.AlertActivityInjector;
import app.ui.handlers.CalendarActivityInjector;
import app.ui.handlers.ContactsActivityInjector;
import app.ui.handlers.DetailActivityInjector;
import app.ui.handlers.HistoryActivityInjector;
import app.ui.handlers.LoginActivityInjector;
import app.ui.handlers.MainActivityInjector;
import app.ui.handlers.MapActivityInjector;
import app.ui.handlers.MessagesActivityInjector;
import app.ui.handlers.PermissionsActivityInjector;
import app.ui.handlers.ProfileActivityInjector;
import app.ui.handlers.RegisterActivityInjector;
import app.ui.handlers.ReportActivityInjector;
import app.ui.handlers.ResponseActivityInjector;
import app.ui.handlers.ScannerActivityInjector;
import app.ui.handlers.SettingsActivityInjector;
import app.ui.handlers.SoundActivityInjector;
import app.ui.handlers.SplashActivityInjector;
import app.ui.handlers.UnitsActivityInjector;
import app.ui.handlers.VehicleActivityInjector;
import app.ui.handlers.WidgetActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class AppComponent implements MainActivityInjector, LoginActivityInjector, SettingsActivityInjector,
        AlertActivityInjector, MapActivityInjector, DetailActivityInjector,
        SplashActivityInjector, ProfileActivityInjector, HistoryActivityInjector, ContactsActivityInjector,
        UnitsActivityInjector, MessagesActivityInjector, PermissionsActivityInjector, AboutActivityInjector,
        RegisterActivityInjector, ScannerActivityInjector, CalendarActivityInjector, ReportActivityInjector,
        VehicleActivityInjector, ResponseActivityInjector, SoundActivityInjector, WidgetActivityInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * The retained component this activity component hangs under.
     * SessionComponent.activityComponentBuilder passes itself here.
     */
    public final SessionComponent dependencies;

    /**
     * The application-wide module, shared by every activity component built over the same
     * SessionComponent.
     */
    public final AppModule component;

    /**
     * The same instance as this. The anonymous fragment builder below passes it to each
     * FeatureComponent.
     */
    public final AppComponent self = this;

    public AppComponent(AppModule module, SessionComponent sessionComponent) {
        component = module;
        dependencies = sessionComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The builder is sized for the twenty entries put below. Each key is a fully qualified
        // class name, and every value is TRUE.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(20);
        Boolean bool = Boolean.TRUE;
        builder.put("app.alerts3.AlertViewModel2", bool);
        builder.put("calendar.CalendarViewModel", bool);
        builder.put("app.alerts3.HistoryViewModel", bool);
        builder.put("com.gallevio.firehouse.checklist.CheckListViewModel", bool);
        builder.put("app.alerts3.ForgottenLicenceKeyViewModel", bool);
        builder.put("app.alerts3.AlertSettingsViewModel", bool);
        builder.put("app.alerts3.NumberPickerViewModel", bool);
        builder.put("app.alerts3.SettingsViewModel", bool);
        builder.put("app.alerts3.AlertViewModel", bool);
        builder.put("app.alerts3.ProfileViewModel", bool);
        builder.put("app.alerts3.ItemListViewModel", bool);
        builder.put("app.alerts3.ListViewModel", bool);
        builder.put("app.alerts3.OnboardingViewModel", bool);
        builder.put("app.alerts3.SetupViewModel", bool);
        builder.put("app.alerts3.SimpleViewModel", bool);
        builder.put("app.alerts3.StateViewModel", bool);
        builder.put("app.alerts3.SplashViewModel", bool);
        builder.put("app.alerts3.GroupsViewModel", bool);
        builder.put("app.alerts3.MainViewModel", bool);
        builder.put("app.alerts3.LoginViewModel", bool);
        Map<String, Boolean> keys = builder.build();
        // LazyClassKeyMap keeps the keys as strings and matches a Class by its name only when
        // queried, so the listed classes are not loaded while the map is built.
        Map<Class<?>, Boolean> keyedMap = LazyClassKeyMap.of(keys);
        // A new ComponentBuilder and a new factory are made on every call. Each carries this
        // activity's module and session component.
        ComponentBuilder componentBuilder = new ComponentBuilder(6, this.component, this.dependencies);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyedMap, componentBuilder);
    }

    /**
     * Each fragment gets its own FeatureComponent under this component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is null-checked but not kept, because build does not use it.
                Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Every build returns a new FeatureComponent, so two fragments never share one.
                return new FeatureComponent(self);
            }
        };
    }
}
