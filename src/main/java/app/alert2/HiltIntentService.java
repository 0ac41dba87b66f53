/*
 * Base IntentService that lazily builds a Hilt service component, then fills the dependency fields
 * of its SMSActionsService subclass from the application's AppModule. generatedComponent creates
 * the ServiceComponentManager once, under a lock. onCreate casts the component to the entry point
 * and then to AuthComponent. It assigns each repository, analytics and a new
 * SimSubscriptionRepository, and only then runs the platform onCreate. The injected flag stops the
 * fields being reassigned if onCreate runs again on the same instance.
 */
package app.alert2;

import android.app.IntentService;
import android.content.SharedPreferences;

import app.device.AppModule;
import app.device.AuthComponent;
import app.device.BaseApplication;

import com.gallevio.firehouse.services.SMSActionsService;

import sim.SimSubscriptionRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

public abstract class HiltIntentService extends IntentService implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    public HiltIntentService() {
        // IntentService uses this name for its worker thread.
        super("HandleSMSService");
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            HiltIntentServiceEntryPoint entryPoint = (HiltIntentServiceEntryPoint) generatedComponent();
            // The cast ties this base to SMSActionsService; any other concrete subclass throws
            // ClassCastException here.
            SMSActionsService smsActionsService = (SMSActionsService) this;
            AppModule appModule = ((AuthComponent) entryPoint).module;
            smsActionsService.mergeRepository = appModule.createLocalStore();
            smsActionsService.smsRepository = appModule.createContactRepository();
            smsActionsService.settingsRepository = appModule.createAnswerPreferences();
            smsActionsService.analytics = appModule.provideAnalytics();
            BaseApplication baseApplication = appModule.context.application;
            // Throws if the module has no application, before that application is passed to
            // SimSubscriptionRepository.
            Preconditions.checkNotNullFromProvides(baseApplication);
            SharedPreferences preferences = appModule.provideDefaultPreferences();
            // Fails fast when the module instance is missing.
            appModule.features.getClass();
            smsActionsService.simSubscriptionRepository = new SimSubscriptionRepository(baseApplication, preferences);
        }
        // Injection runs before super.onCreate, so the fields are already set when the base class
        // starts its work.
        super.onCreate();
    }
}
