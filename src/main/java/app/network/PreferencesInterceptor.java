/*
 * Adds the stored access token to outgoing OkHttp requests. On each call it reads the saved login
 * from the preferences it was given, then forwards either the request untouched or a copy that
 * carries a bearer header.
 */
package app.network;

import android.content.SharedPreferences;

import app.util.LoginPrefsKt;

import com.gallevio.firehouse.model.network.response.LoginResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login's access token with every backend call ("Authorization: Bearer ..."),
 * unless the call sets that header itself (logout does).
 */
public final class PreferencesInterceptor implements Interceptor {
    private final SharedPreferences preferences;

    public PreferencesInterceptor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read again on every request, so a login saved or cleared after construction applies from
        // the next call.
        LoginResponse login = LoginPrefsKt.readLoginResponse(preferences);
        // No login, a null or empty token, or an Authorization header already present each pass
        // the request on unchanged.
        if (login == null || login.getAccessToken() == null || login.getAccessToken().isEmpty()
                || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        // Requests are immutable, so newBuilder builds a copy; header() replaces any value of that
        // name.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + login.getAccessToken()).build());
    }
}
