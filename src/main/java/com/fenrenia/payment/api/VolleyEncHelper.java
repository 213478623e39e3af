/*
 * Holds the secret that generateChecksum uses as its HMAC key.
 */
package com.fenrenia.payment.api;

public class VolleyEncHelper {
    public String encryptionKey;

    public VolleyEncHelper(String secretKey) {
        this.encryptionKey = secretKey;
    }
}
