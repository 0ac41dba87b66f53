package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * The Android keystore key of the secure preferences: a 256-bit AES-GCM key under the master-key
 * alias.
 */
public final class KeyAliases {
    public static final KeyGenParameterSpec defaultSpec = new KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private KeyAliases() {
    }

    /**
     * The keystore alias the spec names.
     */
    public static String alias(KeyGenParameterSpec spec) {
        return spec.getKeystoreAlias();
    }
}
