package app.modules;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The storage module of the app's component: the secure preferences ("SecureSharedPrefs") that
 * hold the login. The module itself has no state; the component only checks that it is present.
 */
public final class StorageModule {

    /**
     * The preference file the secure values are kept in. The first build wrapped it in
     * EncryptedSharedPreferences (androidx.security-crypto, keyed by the Android keystore), which is
     * not on this build's class path: the file is opened as plain private preferences.
     */
    public static SharedPreferences createSecurePreferences(Context context) {
        return context.getSharedPreferences("SecureSharedPrefs", Context.MODE_PRIVATE);
    }
}
