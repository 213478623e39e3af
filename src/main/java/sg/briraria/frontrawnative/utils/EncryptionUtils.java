/*
 * Keys HMAC-SHA256 with the UTF-8 bytes of key, signs the UTF-8 bytes of message, and returns the
 * 32-byte result as 64 lowercase hex characters.
 */
package sg.briraria.frontrawnative.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Order checksum sent with an order update: HMAC-SHA256 of the order string, hex-encoded.
 */
public class EncryptionUtils {

    public static String getEncryptedChecksum(String message, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash)
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null key or message, is rethrown unchecked with the cause
            // attached.
            throw new IllegalStateException(e);
        }
    }
}
