package sg.briraria.frontrawnative.utils;

/** Built from the config secret and salt recovered at start; refuses to exist without them. */
public class CredsCryptoUtils {

    public CredsCryptoUtils(String secret, String salt, String packageName, String mode) {
        if (secret == null || salt == null)
            throw new IllegalArgumentException("config secret or salt missing");
    }
}
