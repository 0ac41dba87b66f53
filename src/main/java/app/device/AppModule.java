/*
 * Application-wide component that builds the data layer and the network client on demand and hands
 * out the child component builders. Each create method wraps a DAO taken from the AppDatabase
 * singleton in a new repository object, so repositories are rebuilt on every call. securePrefs, by
 * contrast, is wrapped in DoubleCheck, so the encrypted preferences are created once and then
 * shared. createRemoteConfig chains createRetrofitBuilder, AppConfig.baseUrl and FirehouseApi into
 * an AccountStore, together with the default and secure preferences and a MessagingStore. The
 * child builders give a SessionComponent per retained activity and an AuthComponent per service,
 * each over this module.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.sync.ContextModule;
import app.account.sync.MultipartSmsRepository;
import app.adapters.ResponseAdapterFactory;
import app.alerts.ActionsManager;
import app.alerts.AlertDao;
import app.alerts.AlertSmsDao;
import app.alerts.AlertUnitDao;
import app.alerts.EmailDao;
import app.api.FirehouseApi;
import app.boot.BootEntry;
import kotlin.jvm.internal.Intrinsics;
import app.common.ExceptionMapper;
import dagger.hilt.internal.GeneratedComponent;
import retrofit2.converter.gson.GsonConverterFactory;
import app.account.AccountStore;
import app.account.sync.AlertStore;
import app.data.EmailRepository;
import app.data.MessagingStore;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.modules.StorageModule;
import app.network.NetworkEntry;
import app.network.NetworkProviders;
import app.network.PreferencesInterceptor;
import androidx.preference.PreferenceManager;
import retrofit2.Retrofit;
import app.serialization.Converters;
import app.support.DelegatingAdapter;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gallevio.firehouse.services.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;

public final class AppModule implements ApplicationInjector, BootEntry, NetworkEntry, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {

    /**
     * Every factory below calls getClass on this module before using the results, so a null
     * StorageModule fails with NullPointerException at that point rather than later.
     */
    public final StorageModule cryptoHelper;
    /**
     * Handed to NetworkProviders.provideGson by both createRepository and createRetrofitBuilder to
     * obtain the Gson they use.
     */
    public final Converters config;

    /**
     * Supplies the application context. Each use null-checks it with checkNotNullFromProvides
     * before passing it on.
     */
    public final ContextModule context;

    /**
     * A DoubleCheck over SecurePrefsProvider kind 0. The first get builds the encrypted
     * preferences, with one wipe and retry on failure, and every later get returns that same
     * object.
     */
    public final Provider securePrefs;
    /**
     * Passed to NetworkProviders.provideAlertStore when createRemoteConfig builds the
     * MessagingStore.
     */
    public final ExceptionMapper features;
    public final AppModule self = this;

    public AppModule(ContextModule context, Converters converters, StorageModule storageModule, ExceptionMapper mapper) {
        cryptoHelper = storageModule;
        config = converters;
        this.context = context;
        features = mapper;
        // Assigned last, after cryptoHelper and context are set. SecurePrefsProvider reads both
        // from this module when get is first called.
        securePrefs = DoubleCheck.provider(new SecurePrefsProvider(this, 0));
    }

    public final AlertStore createContactRepository() {
        cryptoHelper.getClass();
        // The DAO comes from the AppDatabase singleton and must be non-null, or
        // checkNotNullFromProvides throws.
        AlertSmsDao dao = AppDatabase.Companion.getInstance().alertSmsDao();
        Preconditions.checkNotNullFromProvides(dao);
        return new AlertStore(dao);
    }

    public final ActionsManager createActionsManager() {
        // Builds three fresh repositories through the methods below, so each ActionsManager gets
        // its own instances over the shared database.
        AlertStore contactRepository = createContactRepository();
        EmailRepository emailRepository = createRepository();
        DelegatingAdapter historyRepository = createHistoryRepository();
        cryptoHelper.getClass();
        // A second AlertStore is built from the int 24 rather than from a DAO, and is passed as
        // the fourth argument.
        AlertStore alertStore = new AlertStore(24);
        ContextModule contextModule = this.context;
        Preconditions.checkNotNullFromProvides(contextModule.application);
        return new ActionsManager(contactRepository, emailRepository, historyRepository, alertStore, contextModule.application);
    }

    public final EmailRepository createRepository() {
        cryptoHelper.getClass();
        EmailDao dao = AppDatabase.Companion.getInstance().emailDao();
        Preconditions.checkNotNullFromProvides(dao);
        // Every repository gets its own ExceptionMapper built with 19, plus a Gson made from
        // config.
        ExceptionMapper mapper = new ExceptionMapper(19);
        return new EmailRepository(dao, mapper, NetworkProviders.provideGson(config));
    }

    public final DelegatingAdapter createHistoryRepository() {
        cryptoHelper.getClass();
        AlertUnitDao dao = AppDatabase.Companion.getInstance().alertUnitDao();
        Preconditions.checkNotNullFromProvides(dao);
        // Wraps the AlertUnitDao. createSettingsRepository below wraps the AlertDao in the same
        // adapter type.
        return new DelegatingAdapter(dao);
    }

    public final DelegatingAdapter createSettingsRepository() {
        cryptoHelper.getClass();
        AlertDao dao = AppDatabase.Companion.getInstance().alertDao();
        Preconditions.checkNotNullFromProvides(dao);
        return new DelegatingAdapter(dao);
    }

    public final Retrofit.Builder createRetrofitBuilder() {
        // This may be the first get on securePrefs, which triggers creation of the encrypted
        // preferences and can block on keystore work.
        SharedPreferences sharedPreferences = (SharedPreferences) securePrefs.get();
        Converters converters = config;
        converters.getClass();
        Intrinsics.checkNotNullParameter(sharedPreferences, "secureSharedPreferences");
        // A default client is built only so that newBuilder can copy its settings.
        OkHttpClient defaults = new OkHttpClient();
        OkHttpClient.Builder builder = defaults.newBuilder();
        java.util.List interceptors = builder.interceptors();
        // Entries are copied, not shared, so the interceptor lists of defaults stay unchanged.
        // Added last, after the copied defaults, so it follows them in chain order.
        interceptors.add(new PreferencesInterceptor(sharedPreferences));
        // Equivalent to builder.build(): the client carries the default settings plus the
        // preferences interceptor.
        OkHttpClient httpClient = new OkHttpClient(builder);
        Gson gson = NetworkProviders.provideGson(converters);
        // No base URL is set here. Retrofit.Builder.build throws IllegalStateException without
        // one, so callers such as createRemoteConfig must call baseUrl first.
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        restBuilder.client(httpClient);
        ResponseAdapterFactory adapterFactory = new ResponseAdapterFactory();
        // The response adapter factory is added before Retrofit's built-in call adapters, so
        // Retrofit consults it first.
        restBuilder.addCallAdapterFactory(adapterFactory);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        restBuilder.addConverterFactory(converterFactory);
        return restBuilder;
    }

    public final MultipartSmsRepository createLocalStore() {
        AlertStore createContactRepository = createContactRepository();
        EmailRepository createRepository = createRepository();
        DelegatingAdapter createHistoryRepository = createHistoryRepository();
        DelegatingAdapter createSettingsRepository = createSettingsRepository();
        cryptoHelper.getClass();
        // The AlertUnitDao is fetched twice: once inside createHistoryRepository and again here as
        // a direct argument.
        AlertUnitDao unitDao = AppDatabase.Companion.getInstance().alertUnitDao();
        Preconditions.checkNotNullFromProvides(unitDao);
        return new MultipartSmsRepository(createHistoryRepository, createRepository, createContactRepository, createSettingsRepository, unitDao);
    }

    public final AccountStore createRemoteConfig() {
        Retrofit.Builder restBuilder = createRetrofitBuilder();
        config.getClass();
        // AppConfig.baseUrl is read on each call, so a new value set on it takes effect for the
        // next AccountStore built.
        restBuilder.baseUrl(AppConfig.baseUrl);
        Class<FirehouseApi> cls = FirehouseApi.class;
        // Retrofit returns a proxy implementing FirehouseApi. Its endpoint paths resolve against
        // the base URL set above.
        Object created = restBuilder.build().create(cls);
        Intrinsics.checkNotNullExpressionValue(created, "retrofitBuilder\n        \u2026e(ApiService::class.java)");
        FirehouseApi api = (FirehouseApi) created;
        SharedPreferences sharedPreferences = provideDefaultPreferences();
        // Both the default preferences and the shared encrypted instance go into the AccountStore.
        SharedPreferences secureSharedPreferences = (SharedPreferences) securePrefs.get();
        ExceptionMapper features = this.features;
        features.getClass();
        // The FirebaseMessaging singleton is checked for null before the MessagingStore is built
        // with it.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance()");
        app.data.AlertStore alertStore = NetworkProviders.provideAlertStore(features);
        BaseApplication appContext = this.context.application;
        Preconditions.checkNotNullFromProvides(appContext);
        MessagingStore messagingStore = new MessagingStore(appContext, alertStore, messaging);
        cryptoHelper.getClass();
        Intrinsics.checkNotNullParameter(secureSharedPreferences, "secureSharedPreferences");
        return new AccountStore(api, sharedPreferences, secureSharedPreferences, messagingStore);
    }

    public final SharedPreferences provideDefaultPreferences() {
        Context context = this.context.application;
        Preconditions.checkNotNullFromProvides(context);
        cryptoHelper.getClass();
        // The default preferences file of the application, which provideDefaultPreferences and
        // createAnswerPreferences share.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(context)");
        return sharedPreferences;
    }

    public final FirebaseAnalytics provideAnalytics() {
        Context context = this.context.application;
        Preconditions.checkNotNullFromProvides(context);
        cryptoHelper.getClass();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        return instance;
    }

    public final ValuePair createAnswerPreferences() {
        SharedPreferences sharedPreferences = provideDefaultPreferences();
        Context appContext = this.context.application;
        Preconditions.checkNotNullFromProvides(appContext);
        cryptoHelper.getClass();
        // A private preferences file that is separate from the defaults. Both files go into the
        // ValuePair, together with 11 and false.
        SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("com.gallevio.firehouse_answer_sms_numbers", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026GS, Context.MODE_PRIVATE)");
        return new ValuePair(11, sharedPreferences, sharedPreferences2, false);

    }

    /**
     * Each activity's retained part gets its own SessionComponent over this module.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is null-checked but not kept, so every build returns a new
                // SessionComponent over this module.
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SessionComponent(self);
            }
        };
    }

    /**
     * Each service gets its own AuthComponent over this module.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service is null-checked and then dropped. build ignores it and returns a new
                // AuthComponent.
                Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new AuthComponent(self);
            }
        };
    }

    /**
     * No module disables the fragment getContext() fix.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
