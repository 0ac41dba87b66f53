/*
 * Same lazy-component and one-time injection pattern, here for a FirebaseMessagingService whose
 * concrete class is FirebaseCloudMessagingService. onCreate pulls analytics, remote config, two
 * repositories and preferences from AppModule. It builds a Gson from the module's config, then
 * calls the Firebase base onCreate.
 */
package app.alert2;

import app.device.AppModule;
import app.device.AuthComponent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.gallevio.firehouse.services.FirebaseCloudMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.network.NetworkProviders;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second null check inside the lock keep exactly one
        // ServiceComponentManager, even when several threads ask at once.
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
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            HiltMessagingServiceEntryPoint entryPoint = (HiltMessagingServiceEntryPoint) generatedComponent();
            // Any subclass other than FirebaseCloudMessagingService fails this cast with
            // ClassCastException.
            FirebaseCloudMessagingService firebaseCloudMessagingService = (FirebaseCloudMessagingService) this;
            AppModule module = ((AuthComponent) entryPoint).module;
            firebaseCloudMessagingService.analytics = module.provideAnalytics();
            firebaseCloudMessagingService.config = module.createRemoteConfig();
            firebaseCloudMessagingService.dataRepository = module.createLocalStore();
            firebaseCloudMessagingService.channelSettings = module.createAnswerPreferences();
            firebaseCloudMessagingService.sharedPrefs = module.createRepository();
            // Gson is built by NetworkProviders from the module's config, not by an AppModule
            // factory method like the other fields.
            firebaseCloudMessagingService.gson = NetworkProviders.provideGson(module.config);
        }
        super.onCreate();
    }
}
