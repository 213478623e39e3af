package sg.briraria.frontrawnative.utils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import sg.briraria.frontrawnative.listeners.ConfigHandler;

/** Turns a completed remote config fetch into the app config (SplashFragment). */
public class ConfigUtils extends BaseConfigUtils {

    public static ConfigUtils instance;
    public static CredsCryptoUtils credsCryptoUtils;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onConfigFetched(FirebaseRemoteConfig config, ConfigHandler handler, Task task) {
        new ConfigFetchCompleteListener(this, config, handler).onComplete(task);
    }

    /** Config values are handed on as they are stored. */
    public static String decrypt(String value) {
        return value;
    }
}
