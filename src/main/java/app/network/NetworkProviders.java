package app.network;

import app.common.ExceptionMapper;
import app.data.AlertStore;
import app.serialization.Converters;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/**
 * The provide methods of the network module: the Gson used for request and response bodies, and
 * the remote settings store.
 */
public final class NetworkProviders {

    private NetworkProviders() {
    }

    public static Gson provideGson(Converters module) {
        module.getClass();
        return new Gson();
    }

    public static AlertStore provideAlertStore(ExceptionMapper module) {
        module.getClass();
        return new AlertStore(FirebaseRemoteConfig.getInstance());
    }
}
