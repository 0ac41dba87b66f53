/*
 * Provider that, for kind 0, builds the app's encrypted preferences from an AppModule. For any
 * other kind it forwards to the dagger Lazy held in source. If the first attempt at kind 0 fails,
 * it clears the preferences file and deletes the keystore entry under the default alias before
 * creating them once more. Errors in the cleanup steps are ignored, but a failure of that second
 * creation propagates to the caller.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import app.crypto.KeyAliases;
import app.modules.StorageModule;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.security.KeyStore;

public final class SecurePrefsProvider implements Provider {
    public final Object source;
    /**
     * 0 selects the preferences branch; any other value casts source to Lazy.
     */
    public final int kind;

    public SecurePrefsProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                AppModule module = (AppModule) source;
                StorageModule storageModule = module.cryptoHelper;
                BaseApplication context = module.context.application;
                Preconditions.checkNotNullFromProvides(context);
                storageModule.getClass();
                Object prefs;
                try {
                    prefs = StorageModule.createSecurePreferences(context);
                } catch (Throwable th) {
                    // clear the stored preferences and the key, then try once more
                    try {
                        // The file is emptied first, so old entries are gone even on devices where
                        // the file cannot be deleted. apply writes asynchronously.
                        context.getSharedPreferences("SecureSharedPrefs", Context.MODE_PRIVATE).edit().clear().apply();
                        // deleteSharedPreferences exists only from API 24, so older devices keep
                        // an emptied file.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.deleteSharedPreferences("SecureSharedPrefs");
                        }
                    } catch (Throwable th2) {
                    }
                    try {
                        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                        // The AndroidKeyStore must be loaded, with a null parameter, before
                        // entries can be deleted.
                        instance.load((KeyStore.LoadStoreParameter) null);
                        instance.deleteEntry(KeyAliases.alias(KeyAliases.defaultSpec));
                    } catch (Throwable th3) {
                    }
                    // Runs outside any try, so a second failure leaves get with that exception.
                    prefs = StorageModule.createSecurePreferences(context);
                }
                return prefs;
            default:
                Lazy lazyValue = (Lazy) source;
                return lazyValue.get();
        }
    }
}
