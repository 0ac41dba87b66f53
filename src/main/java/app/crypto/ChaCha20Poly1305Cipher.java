/*
 * ChaCha20-Poly1305 on top of CipherBase. Two ChaCha instances share one key and variant and
 * differ only in starting block counter. Counter 1 encrypts the data; counter 0 produces the MAC
 * key block.
 */
package app.crypto;

import cipherbase.CipherBase;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import security.StringUtils;

public final class ChaCha20Poly1305Cipher extends CipherBase {
    public final int keyVariant;

    public ChaCha20Poly1305Cipher(int keyVariant, byte[] key) throws GeneralSecurityException {
        super(0, 0);
        // Must be set before the createCipher calls below, because createCipher switches on it.
        this.keyVariant = keyVariant;
        // Refused up front when the FIPS-mode check fails, before the key is used.
        if (!StringUtils.isAllowed(1)) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        this.cipher = createCipher(1, key);
        this.macKeyCipher = createCipher(0, key);
    }

    @Override
    public final ChaChaCipherCore createCipher(int initialCounter, byte[] key) throws InvalidKeyException {
        // keyVariant 0 builds ChaChaCipher variant 0; any other value builds variant 1.
        switch (this.keyVariant) {
            case 0:
                return new ChaChaCipher(key, initialCounter, 0);
            default:
                return new ChaChaCipher(key, initialCounter, 1);
        }
    }
}
