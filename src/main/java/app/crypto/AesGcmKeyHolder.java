/*
 * Holds an AES key for GCM after two checks: a compatibility check, reported as FIPS-mode
 * unavailability when it fails, and a key-size check. The static gcmParameterSpec chooses
 * IvParameterSpec or a 128-bit-tag GCMParameterSpec from the Android SDK level.
 */
package app.crypto;

import android.os.Build;

import cipherbase.ThreadLocalProvider;

import com.google.crypto.tink.internal.v_2;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import security.StringUtils;
import validation.KeySizeValidator;

public final class AesGcmKeyHolder {
    public static final ThreadLocalProvider factory = new ThreadLocalProvider(3);
    public final boolean isFipsCompatible;
    public final SecretKeySpec keySpec;

    public AesGcmKeyHolder(byte[] data) throws GeneralSecurityException {
        if (!StringUtils.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        // Key lengths that KeySizeValidator rejects fail here, before the bytes are wrapped in a
        // SecretKeySpec.
        KeySizeValidator.validateAesKeySize(data.length);
        SecretKeySpec secretKeySpec = new SecretKeySpec(data, "AES");
        this.keySpec = secretKeySpec;
        // Only reached after both checks pass, so this is true for every constructed holder.
        this.isFipsCompatible = true;
    }

    // Android API level 19 and older take the GCM nonce as an IvParameterSpec.
    public static AlgorithmParameterSpec gcmParameterSpec(byte[] nonce) {
        int length = nonce.length;
        // Off Android, where java.vendor differs, the GCMParameterSpec path is always taken.
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            int ignored = v_2.a;
            Integer sdkVersion = null;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
            }
            // SDK 19 or lower gets an IvParameterSpec over the whole nonce; SDK 21, for example,
            // falls through to GCMParameterSpec.
            if ((sdkVersion != null ? sdkVersion.intValue() : -1) <= 19) {
                return new IvParameterSpec(nonce, 0, length);
            }
        }
        // 128 is the tag length in bits (16 bytes), and the full nonce is used as the IV.
        return new GCMParameterSpec(128, nonce, 0, length);
    }
}
