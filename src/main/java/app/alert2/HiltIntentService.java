package app.alert2;

import android.app.IntentService;
import android.content.SharedPreferences;

import app.device.AppModule;
import app.device.AuthComponent;
import app.device.BaseApplication;

import com.gallevio.firehouse.services.SMSActionsService;

import componentsources.GeneratedComponentSource;
import results.ResultChecks;
import servicecomponents.ServiceComponentHolder;
import subscriptions.SimSubscriptionRepository;

public abstract class HiltIntentService extends IntentService implements GeneratedComponentSource {
    public final Object componentLock = new Object();
    public volatile ServiceComponentHolder componentManager;
    public boolean injected = false;

    public HiltIntentService() {
        // IntentService uses this name for its worker thread.
        super("HandleSMSService");
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps the component holder to a single
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            HiltIntentServiceEntryPoint entryPoint = (HiltIntentServiceEntryPoint) generatedComponent();
            // Assumes the concrete class is SMSActionsService; any other subclass fails this cast.
            SMSActionsService smsActionsService = (SMSActionsService) this;
            AppModule appModule = ((AuthComponent) entryPoint).module;
            smsActionsService.smsRepository = appModule.createLocalStore();
            smsActionsService.notificationRepository = appModule.createContactRepository();
            smsActionsService.remoteConfig = appModule.createRetrofitBuilder();
            smsActionsService.analytics = appModule.provideAnalytics();
            BaseApplication baseApplication = appModule.context.application;
            // Injection stops here if the module has no application.
            ResultChecks.requireNonNull(baseApplication);
            SharedPreferences preferences = appModule.provideDefaultPreferences();
            // Fails fast when the module instance is missing.
            appModule.applicationModule.getClass();
            // The repository is built from the application and default preferences fetched above.
            smsActionsService.simSubscriptionRepository = new SimSubscriptionRepository(baseApplication, preferences);
        }
        super.onCreate();
    }
}
