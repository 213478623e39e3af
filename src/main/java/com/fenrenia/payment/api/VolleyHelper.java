/*
 * Holds the shared Volley state set up by the payment activity: the queue, header keys, currency,
 * retry policy and the secret used to sign requests. generateChecksum signs a string with
 * HMAC-SHA256 under that secret and encodes the result for headers or bodies.
 */
package com.fenrenia.payment.api;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VolleyHelper {
    public interface VolleyJSONAPICallback {
        void onSuccess(JSONObject response);

        void onError(VolleyError error);
    }

    public static RequestQueue queue;

    public static String _apiKey, _merchantAPIKey, _currency;
    public static VolleyEncHelper encHelper;

    /**
     * Reports a fixed 30000 ms timeout and a retry count of 1 to Volley for every request.
     */
    public static final DefaultRetryPolicy timeoutPolicy = new DefaultRetryPolicy() {
        @Override
        public int getCurrentTimeout() {
            return 30000;
        }

        @Override
        public int getCurrentRetryCount() {
            return 1;
        }
    };

    /**
     * Any failure, such as encHelper not yet set, returns an empty result instead of throwing.
     */
    public static String generateChecksum(String data){
        String result = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(encHelper.encryptionKey.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(data.getBytes());
            result = bytesToHex(bytes);
        } catch (Exception e) {
        }
        return result;
    }

    // Lowercase hex of the bytes, then Base64-encoded without line wrapping.
    private static String bytesToHex(byte[] bytes) {
        // For byte 0xAB, v is 171, so 171 >>> 4 gives index 10 (a) and 171 & 0x0F gives 11 (b);
        // the & 0xFF keeps negative bytes in range. A 32-byte HMAC becomes 64 hex characters, then
        // 88 Base64 characters.
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return Base64.encodeToString(new String(hexChars).getBytes(), Base64.NO_WRAP);
    }
}
