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
import app.collections.CollectionTools;
import app.common.ExceptionMapper;
import app.components.ComponentMarker;
import app.converter.JsonConverterFactory;
import app.data.AccountStore;
import app.data.AlertStore;
import app.data.EmailRepository;
import app.data.MessagingStore;
import app.flags.FlagsEntry;
import app.guard.Guard;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.inject.Providers;
import app.inject.ValueProvider;
import app.managers.RetainedComponentSource;
import app.managers.ServiceComponentSource;
import app.modules.StorageModule;
import app.network.NetworkEntry;
import app.network.NetworkProviders;
import app.network.PreferencesInterceptor;
import app.prefs.PreferenceNames;
import app.rest.RestBuilder;
import app.serialization.Converters;
import app.support.DelegatingAdapter;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gallevio.firehouse.services.database.AppDatabase;

import java.util.ArrayList;

/**
 * Builds the repositories, HTTP stack and stores; each create method returns new objects per call,
 * and only securePrefs goes through a cached provider.
 */
public final class AppModule implements ApplicationInjector, BootEntry, NetworkEntry, FlagsEntry, RetainedComponentSource,
        ServiceComponentSource, ComponentMarker {

    public final StorageModule cryptoHelper;
    public final Converters config;

    public final ContextModule context;

    public final ValueProvider securePrefs;
    public final ExceptionMapper features;
    public final AppModule self = this;

    public AppModule(ContextModule context, Converters converters, StorageModule storageModule, ExceptionMapper mapper) {
        cryptoHelper = storageModule;
        config = converters;
        this.context = context;
        features = mapper;
        // The provider reads cryptoHelper and context from this module when get() runs, so both
        // are assigned above this line.
        securePrefs = Providers.cached(new SecurePrefsProvider(this, 0));
    }

    public final AlertStore createContactRepository() {
        // Throws NullPointerException when the module was built without a StorageModule; the same
        // check precedes every database lookup below.
        cryptoHelper.getClass();
        AlertSmsDao dao = AppDatabase.Companion.getInstance().alertSmsDao();
        Guard.checkProvided(dao);
        return new AlertStore(dao);
    }

    /**
     * The three repositories are built fresh here and are not shared with other callers.
     */
    public final ActionsManager createActionsManager() {
        AlertStore contactRepository = createContactRepository();
        EmailRepository emailRepository = createRepository();
        DelegatingAdapter historyRepository = createHistoryRepository();
        cryptoHelper.getClass();
        AlertStore alertStore = new AlertStore(24);
        ContextModule contextModule = this.context;
        Guard.checkProvided(contextModule.application);
        return new ActionsManager(contactRepository, emailRepository, historyRepository, alertStore, contextModule.application);
    }

    public final EmailRepository createRepository() {
        cryptoHelper.getClass();
        EmailDao dao = AppDatabase.Companion.getInstance().emailDao();
        Guard.checkProvided(dao);
        ExceptionMapper mapper = new ExceptionMapper(19);
        return new EmailRepository(dao, mapper, NetworkProviders.provideGson(config));
    }

    public final DelegatingAdapter createHistoryRepository() {
        cryptoHelper.getClass();
        AlertUnitDao dao = AppDatabase.Companion.getInstance().alertUnitDao();
        Guard.checkProvided(dao);
        return new DelegatingAdapter(dao);
    }

    public final DelegatingAdapter createSettingsRepository() {
        cryptoHelper.getClass();
        AlertDao dao = AppDatabase.Companion.getInstance().alertDao();
        Guard.checkProvided(dao);
        return new DelegatingAdapter(dao);
    }

    public final RestBuilder createRetrofitBuilder() {
        // First use may run SecurePrefsProvider's clear-and-retry path, which wipes stored secure
        // preferences and the keystore entry.
        SharedPreferences sharedPreferences = (SharedPreferences) securePrefs.get();
        Converters converters = config;
        converters.getClass();
        J7.k_2.f(sharedPreferences, "secureSharedPreferences");
        HttpClient defaults = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.dispatcher = defaults.dispatcher;
        builder.connectionPool = defaults.connectionPool;
        // This list is the builder's own, so the interceptor added further down goes into the new
        // client, not into defaults.
        ArrayList interceptors = builder.interceptors;
        // Entries are copied, not shared, so the interceptor lists of defaults stay unchanged.
        CollectionTools.addAll(interceptors, (Iterable) defaults.interceptors);
        CollectionTools.addAll(builder.networkInterceptors, (Iterable) defaults.networkInterceptors);
        builder.eventListenerFactory = defaults.eventListenerFactory;
        builder.retryOnConnectionFailure = defaults.retryOnConnectionFailure;
        builder.authenticator = defaults.authenticator;
        builder.followRedirects = defaults.followRedirects;
        builder.followSslRedirects = defaults.followSslRedirects;
        builder.cookieJar = defaults.cookieJar;
        builder.cache = defaults.cache;
        builder.dns = defaults.dns;
        builder.proxy = defaults.proxy;
        builder.proxySelector = defaults.proxySelector;
        builder.proxyAuthenticator = defaults.proxyAuthenticator;
        builder.socketFactory = defaults.socketFactory;
        builder.sslSocketFactory = defaults.sslSocketFactory;
        builder.trustManager = defaults.trustManager;
        builder.connectionSpecs = defaults.connectionSpecs;
        builder.protocols = defaults.protocols;
        builder.hostnameVerifier = defaults.hostnameVerifier;
        builder.certificatePinner = defaults.certificatePinner;
        builder.certificateChainCleaner = defaults.certificateChainCleaner;
        builder.callTimeout = defaults.callTimeout;
        builder.connectTimeout = defaults.connectTimeout;
        builder.readTimeout = defaults.readTimeout;
        // Added last, after the copied defaults, so it follows them in chain order.
        interceptors.add(new PreferencesInterceptor(sharedPreferences));
        HttpClient httpClient = new HttpClient(builder);
        com.google.gson.a_2 gson = NetworkProviders.provideGson(converters);
        RestBuilder restBuilder = new RestBuilder();
        restBuilder.client = httpClient;
        ResponseAdapterFactory adapterFactory = new ResponseAdapterFactory();
        ((ArrayList) restBuilder.callAdapterFactories).add(adapterFactory);
        JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        ((ArrayList) restBuilder.converterFactories).add(converterFactory);
        // No base URL is set here; callers must set one before build(), as createRemoteConfig
        // does.
        return restBuilder;
    }

    /**
     * alertUnitDao is looked up twice: once inside createHistoryRepository and once for the store
     * itself.
     */
    public final MultipartSmsRepository createLocalStore() {
        AlertStore createContactRepository = createContactRepository();
        EmailRepository createRepository = createRepository();
        DelegatingAdapter createHistoryRepository = createHistoryRepository();
        DelegatingAdapter createSettingsRepository = createSettingsRepository();
        cryptoHelper.getClass();
        AlertUnitDao unitDao = AppDatabase.Companion.getInstance().alertUnitDao();
        Guard.checkProvided(unitDao);
        return new MultipartSmsRepository(createHistoryRepository, createRepository, createContactRepository, createSettingsRepository, unitDao);
    }

    /**
     * Builds the API client, messaging store and both preference sets on each call; only
     * securePrefs is reused between calls.
     */
    public final AccountStore createRemoteConfig() {
        RestBuilder restBuilder = createRetrofitBuilder();
        config.getClass();
        // Every FirehouseApi path resolves against AppConfig.baseUrl.
        restBuilder.baseUrl(AppConfig.baseUrl);
        Class<FirehouseApi> cls = FirehouseApi.class;
        // create() takes the interface class and returns an object implementing it; the cast below
        // relies on that.
        Object created = restBuilder.build().create(cls);
        J7.k_2.e(created, "retrofitBuilder\n        \u2026e(ApiService::class.java)");
        FirehouseApi api = (FirehouseApi) created;
        SharedPreferences sharedPreferences = provideDefaultPreferences();
        // Both the plain and the secure preferences go to the account store; the secure one comes
        // from securePrefs.
        SharedPreferences secureSharedPreferences = (SharedPreferences) securePrefs.get();
        ExceptionMapper features = this.features;
        features.getClass();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        J7.k_2.e(messaging, "getInstance()");
        AlertStore alertStore = NetworkProviders.provideAlertStore(features);
        MainApplication appContext = this.context.application;
        Guard.checkProvided(appContext);
        MessagingStore messagingStore = new MessagingStore(appContext, alertStore, messaging);
        cryptoHelper.getClass();
        J7.k_2.f(secureSharedPreferences, "secureSharedPreferences");
        return new AccountStore(api, sharedPreferences, secureSharedPreferences, messagingStore);
    }

    public final SharedPreferences provideDefaultPreferences() {
        Context context = this.context.application;
        Guard.checkProvided(context);
        cryptoHelper.getClass();
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from PreferenceNames.defaultName.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), 0);
        J7.k_2.e(sharedPreferences, "getDefaultSharedPreferences(context)");
        return sharedPreferences;
    }

    public final FirebaseAnalytics provideAnalytics() {
        Context context = this.context.application;
        Guard.checkProvided(context);
        cryptoHelper.getClass();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        J7.k_2.e(instance, "getInstance(context)");
        return instance;
    }

    public final K1_2 createAnswerPreferences() {
        SharedPreferences sharedPreferences = provideDefaultPreferences();
        Context appContext = this.context.application;
        Guard.checkProvided(appContext);
        cryptoHelper.getClass();
        // Answer numbers live in a separate private file, apart from the default preferences
        // passed alongside.
        SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("com.gallevio.firehouse_answer_sms_numbers", 0);
        J7.k_2.e(sharedPreferences2, "context.getSharedPrefere\u2026GS, Context.MODE_PRIVATE)");
        return new K1_2(11, sharedPreferences, sharedPreferences2, false);

    }
}
