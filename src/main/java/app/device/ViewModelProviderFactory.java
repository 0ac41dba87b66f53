/*
 * Builds one view model per call, choosing it by an integer index fixed at construction.
 * ViewModelRegistry creates twenty of these providers, with indices 0 to 19, and maps each to a
 * view model class name. The AppModule supplies dependencies through its create and provide
 * methods and its fields, and the registry supplies the SavedStateHandle that all of its providers
 * share. Every case fetches the remote config, the answer preferences and Firebase Analytics from
 * the module. Each case then adds the further dependencies its view model needs, some of them
 * built inline with new.
 */
package app.device;

import app.account.sync.ContextProvider;
import app.alerts.ActionsManager;
import app.alerts3.AlertSettingsViewModel;
import app.alerts3.AlertViewModel;
import app.alerts3.AlertViewModel2;
import app.alerts3.HistoryViewModel;
import app.alerts3.ListViewModel;
import app.alerts3.LoginViewModel;
import app.alerts3.MainViewModel;
import app.alerts3.NumberPickerViewModel;
import app.alerts3.ItemListViewModel;
import app.alerts3.OnboardingViewModel;
import app.alerts3.ProfileViewModel;
import app.alerts3.SetupViewModel;
import app.alerts3.SettingsViewModel;
import app.alerts3.SimpleViewModel;
import app.alerts3.SplashViewModel;
import app.alerts3.StateViewModel;
import app.alerts3.ForgottenLicenceKeyViewModel;
import app.alerts3.GroupsViewModel;
import app.support.DelegatingAdapter;

import calendar.CalendarViewModel;

import com.gallevio.firehouse.checklist.CheckListViewModel;

import app.account.AccountStore;
import app.data.AlertStore;
import app.data.EmailRepository;

import app.modules.StorageModule;

import sim.SimSubscriptionRepository;

import factories.StoreFactory;

import maps.MapsApi;

import ui.layout.ActivityBinding;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Dagger's Provider so that Hilt's view model factory can call get when a view model of
 * the mapped class is requested. Nothing is cached between calls.
 */
public final class ViewModelProviderFactory implements dagger.internal.Provider {
    /**
     * Typed AppModule despite its name. It is the source of almost every dependency; cases 0 and 5
     * also read the database singleton directly.
     */
    public final AppModule component;
    /**
     * Read only for its savedStateHandle, so each view model receives the handle of the registry
     * that created this provider.
     */
    public final ViewModelRegistry registry;
    /**
     * Selects the switch case in get. Only 0 to 19 are handled; any other value is accepted here
     * and fails with AssertionError on every get.
     */
    public final int index;

    /**
     * Stores its arguments unchecked; a null module or registry shows up only when get
     * dereferences it.
     */
    public ViewModelProviderFactory(AppModule module, ViewModelRegistry registry, int index) {
        this.component = module;
        this.registry = registry;
        this.index = index;
    }

    // Builds the view model selected by this provider's index.
    @Override
    public final Object get() {
        ViewModelRegistry reg = this.registry;
        AppModule mod = this.component;
        int idx = this.index;
        
        // Every case returns a newly constructed view model, so two calls on one provider never
        // return the same object.
        switch (idx) {
            case 0: {
                Object companion = AlertViewModel2.Companion;
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                DelegatingAdapter delegatingAdapter = mod.createHistoryRepository();
                DelegatingAdapter delegatingAdapter2 = mod.createSettingsRepository();
                // Two store types share a simple name: app.account.sync.AlertStore comes from the
                // module here, and app.data.AlertStore comes from StoreFactory further down.
                app.account.sync.AlertStore alertStore = mod.createContactRepository();
                EmailRepository emailRepository = mod.createRepository();
                StorageModule cryptoHelper = mod.cryptoHelper;
                // This and the other bare getClass() calls only force a NullPointerException when
                // the field is null; their result is discarded.
                cryptoHelper.getClass();
                // A second app.account.sync.AlertStore, built new over the alert profile DAO of
                // the AppDatabase singleton, so it is a separate object from alertStore.
                app.account.sync.AlertStore alertStore2 = new app.account.sync.AlertStore(com.gallevio.firehouse.services.database.AppDatabase.Companion.getInstance().alertProfileDao());
                retrofit2.Retrofit.Builder retrofitBuilder = mod.createRetrofitBuilder();
                mod.config.getClass();
                // The base URL must be set before build, since Retrofit's build throws
                // IllegalStateException without one. baseUrl(String) itself throws
                // IllegalArgumentException when the URL's path does not end in a slash.
                retrofitBuilder.baseUrl(AppConfig.mapSearchUrl);
                // Retrofit returns a proxy implementing MapsApi whose calls resolve against that
                // base URL.
                Object createService = retrofitBuilder.build().create(MapsApi.class);
                // Throws NullPointerException with the given text if create returned null, which
                // the cast below relies on.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createService, "retrofitBuilder\n        \u2026eate(MapsApi::class.java)");
                MapsApi mapsApi = (MapsApi) createService;
                AlertStore alertStore3 = StoreFactory.create(mod.features);
                app.account.sync.ContextModule contextProvider = mod.context;
                BaseApplication application = contextProvider.application;
                // Throws NullPointerException when the module's context holds no application, so
                // the application must be set before any view model is requested.
                Preconditions.checkNotNullFromProvides(application);
                cryptoHelper.getClass();
                // Gets the map service, a fresh app.data store from StoreFactory and the
                // application.
                ActivityBinding activityBinding = new ActivityBinding(mapsApi, alertStore3, application);
                BaseApplication application2 = contextProvider.application;
                Preconditions.checkNotNullFromProvides(application2);
                cryptoHelper.getClass();
                // The same class that BaseApplication passes to its component manager, here
                // constructed with 1 where BaseApplication passes 0.
                LocationProviderChecker locationProviderChecker = new LocationProviderChecker(application2, 1);
                
                // Arguments are positional, and several share a type (two DelegatingAdapters, two
                // app.account.sync.AlertStores). Swapping two of them still compiles but wires the
                // wrong dependency.
                return new AlertViewModel2(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics,
                        delegatingAdapter, delegatingAdapter2, alertStore, emailRepository,
                        alertStore2, activityBinding, locationProviderChecker);
            }
            case 1: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AlertStore alertStore = StoreFactory.create(mod.features);
                mod.cryptoHelper.getClass();
                // Wraps a fresh StoreFactory store in a new DelegatingAdapter, whereas case 2
                // takes its DelegatingAdapter from createHistoryRepository.
                DelegatingAdapter delegatingAdapter = new DelegatingAdapter(alertStore);
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                // CalendarViewModel takes the adapter first and the handle third, unlike case 0,
                // so follow each constructor's own order.
                return new CalendarViewModel(delegatingAdapter, accountStore, savedStateHandle, answerPreferences, firebaseAnalytics);
            }
            case 2: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                DelegatingAdapter delegatingAdapter = mod.createHistoryRepository();
                return new HistoryViewModel(delegatingAdapter, accountStore, savedStateHandle, answerPreferences, firebaseAnalytics);
            }
            case 3: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new CheckListViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 4: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                // The handle is only null-checked and not passed on; a null handle throws
                // NullPointerException before construction. Cases 9, 12, 14, 17 and 18 follow the
                // same pattern.
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                ForgottenLicenceKeyViewModel statusViewModel = new ForgottenLicenceKeyViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 16);
                // The LiveData field is assigned after construction, so it is set by the time get
                // returns the view model.
                statusViewModel.resultLiveData = new MutableLiveData();
                return statusViewModel;
            }
            case 5: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                // This case gathers the most dependencies: the module's contact and email
                // repositories, both module adapters, a new adapter over a StoreFactory store, a
                // DAO-backed store as in case 0, and the actions manager.
                app.account.sync.AlertStore alertStore = mod.createContactRepository();
                EmailRepository emailRepository = mod.createRepository();
                DelegatingAdapter delegatingAdapter = mod.createHistoryRepository();
                DelegatingAdapter delegatingAdapter2 = mod.createSettingsRepository();
                AlertStore alertStore2 = StoreFactory.create(mod.features);
                StorageModule cryptoHelper = mod.cryptoHelper;
                cryptoHelper.getClass();
                // Wraps a fresh StoreFactory store, as in case 1, and is separate from the two
                // adapters the module provides.
                DelegatingAdapter delegatingAdapter3 = new DelegatingAdapter(alertStore2);
                cryptoHelper.getClass();
                app.account.sync.AlertStore alertStore3 = new app.account.sync.AlertStore(com.gallevio.firehouse.services.database.AppDatabase.Companion.getInstance().alertProfileDao());
                ActionsManager alertApi = mod.createActionsManager();
                // The three DelegatingAdapters go in positionally as history, settings, then the
                // new one.
                return new AlertSettingsViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics,
                        alertStore, emailRepository, delegatingAdapter, delegatingAdapter2,
                        delegatingAdapter3, alertStore3, alertApi);
            }
            // Cases 6, 7, 8 and 11 need only the handle and the three dependencies common to all
            // cases.
            case 6: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new NumberPickerViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 7: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new SettingsViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 8: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                // AlertViewModel, a different class from AlertViewModel2 in case 0; the registry
                // gives each its own key.
                return new AlertViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 9: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                ProfileViewModel profileViewModel = new ProfileViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 16);
                // resultLiveData is set after construction, as in case 4.
                profileViewModel.resultLiveData = new MutableLiveData();
                return profileViewModel;
            }
            case 10: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                // The StoreFactory store is passed directly here and in cases 13, 16 and 19,
                // without the DelegatingAdapter wrapper used in cases 1 and 5.
                AlertStore alertStore = StoreFactory.create(mod.features);
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new ItemListViewModel(savedStateHandle, alertStore, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 11: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new ListViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 12: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                OnboardingViewModel onboardingViewModel = new OnboardingViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 16);
                onboardingViewModel.successLiveData = new MutableLiveData();
                onboardingViewModel.errorLiveData = new MutableLiveData();
                return onboardingViewModel;
            }
            case 13: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AlertStore alertStore = StoreFactory.create(mod.features);
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new SetupViewModel(savedStateHandle, alertStore, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 14: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                // Cases 14 and 17 pass 24 as the last constructor argument, where cases 4, 9, 12
                // and 18 pass 16. Copy the value from the matching case when adding a similar one.
                SimpleViewModel simpleViewModel = new SimpleViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 24);
                simpleViewModel.state = new MutableLiveData();
                return simpleViewModel;
            }
            case 15: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                BaseApplication application = mod.context.application;
                Preconditions.checkNotNullFromProvides(application);
                SharedPreferences sharedPreferences = mod.provideDefaultPreferences();
                mod.cryptoHelper.getClass();
                // Built new on each call from the application and the module's default
                // SharedPreferences, and passed as the view model's last argument.
                SimSubscriptionRepository securePrefs = new SimSubscriptionRepository(application, sharedPreferences);
                return new StateViewModel(savedStateHandle, accountStore, answerPreferences, firebaseAnalytics, securePrefs);
            }
            case 16: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AlertStore alertStore = StoreFactory.create(mod.features);
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new SplashViewModel(savedStateHandle, alertStore, accountStore, answerPreferences, firebaseAnalytics);
            }
            case 17: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                GroupsViewModel userGroupsViewModel = new GroupsViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 24);
                // Both LiveData fields are assigned before returning.
                userGroupsViewModel.groupsLiveData = new MutableLiveData();
                userGroupsViewModel.userLiveData = new MutableLiveData();
                return userGroupsViewModel;
            }
            case 18: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                MainViewModel mainViewModel = new MainViewModel(accountStore, answerPreferences, firebaseAnalytics, false, 16);
                mainViewModel.loadingLiveData = new MutableLiveData();
                mainViewModel.errorLiveData = new MutableLiveData();
                return mainViewModel;
            }
            case 19: {
                SavedStateHandle savedStateHandle = reg.savedStateHandle;
                AlertStore alertStore = StoreFactory.create(mod.features);
                BaseApplication application = mod.context.application;
                Preconditions.checkNotNullFromProvides(application);
                mod.features.getClass();
                // Built new from the application with 0. A null application has already been
                // stopped by checkNotNullFromProvides above.
                ContextProvider contextProvider = new ContextProvider(application, 0);
                AccountStore accountStore = mod.createRemoteConfig();
                ValuePair answerPreferences = mod.createAnswerPreferences();
                FirebaseAnalytics firebaseAnalytics = mod.provideAnalytics();
                return new LoginViewModel(savedStateHandle, alertStore, contextProvider, accountStore, answerPreferences, firebaseAnalytics);
            }
            default:
                // Reached only for indices outside 0 to 19. The index becomes the AssertionError
                // message, so a misnumbered provider fails on its first get.
                throw new AssertionError(idx);
        }
    }
}
