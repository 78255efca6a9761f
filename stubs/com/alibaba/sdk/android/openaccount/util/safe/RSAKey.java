// Stand-in for the OpenAccount SDK's RSA key: a key pair made once per process; its private half stays here.
package com.alibaba.sdk.android.openaccount.util.safe;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;

public class RSAKey {

    private static KeyPair keyPair;

    /** The public key, X.509-encoded in Base64. */
    public static String getRsaPubkey() {
        return Base64.encodeToString(keyPair().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    static PrivateKey privateKey() {
        return keyPair().getPrivate();
    }

    private static synchronized KeyPair keyPair() {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }
}
