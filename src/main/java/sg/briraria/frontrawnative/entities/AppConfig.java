package sg.briraria.frontrawnative.entities;

import com.frontrowofficial.BuildConfig;

/** The remote config values the app runs on (built by ConfigFetchCompleteListener). */
public class AppConfig {
    public String appBaseURL;
    public String fenreniaBaseUrlUser;
    public String fenreniaBaseUrlTrans;
    public String fenreniaMerchantPGRedirectUrl;
    public String fenreniaMerchantPGClientKey;
    public String fenreniaMerchantPGSecretKey;
    public String fenreniaMerchantPGXAPIKey;
    public String downloadUrl;
    public String message;
    public boolean isMaintenance;
    public String minVersion;
    public String newVersion;

    /**
     * "3" under maintenance, "2" when this build is older than the minimum version (forced
     * update), "1" when it is older than the newest version (update available), else "0".
     */
    public String getAppStatus() {
        if (isMaintenance) return "3";
        if (compareVersions(BuildConfig.VERSION_NAME, minVersion) < 0) return "2";
        if (compareVersions(BuildConfig.VERSION_NAME, newVersion) < 0) return "1";
        return "0";
    }

    /** Compares dotted numeric versions; a missing or unreadable one counts as equal. */
    private static int compareVersions(String installed, String other) {
        if (other == null || other.trim().isEmpty()) return 0;
        String[] a = installed.split("\\."), b = other.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0;
                int y = i < b.length ? Integer.parseInt(b[i]) : 0;
                if (x != y) return Integer.compare(x, y);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return 0;
    }

    public String getMessage() {
        return message;
    }

    /** The status line shown above the message while the app is under maintenance. */
    public String getApiMessage() {
        return isMaintenance ? "Under Maintenance" : "";
    }

    public String getFenreniaBaseUrlUser() {
        return fenreniaBaseUrlUser;
    }

    public String getFenreniaBaseUrlTrans() {
        return fenreniaBaseUrlTrans;
    }

    public String getFenreniaMerchantPGRedirectUrl() {
        return fenreniaMerchantPGRedirectUrl;
    }

    public String getFenreniaMerchantPGClientKey() {
        return fenreniaMerchantPGClientKey;
    }

    public String getFenreniaMerchantPGSecretKey() {
        return fenreniaMerchantPGSecretKey;
    }

    public String getFenreniaMerchantPGXAPIKey() {
        return fenreniaMerchantPGXAPIKey;
    }
}
