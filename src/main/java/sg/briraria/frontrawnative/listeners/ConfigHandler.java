package sg.briraria.frontrawnative.listeners;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.entities.AppConfig;

/** Receives the app config once the remote config fetch completes. */
public interface ConfigHandler {

    void onConfigUpdated(AppConfig appConfig);

    /**
     * Called by ConfigFetchCompleteListener: keeps the config for the app, points the API at its
     * base URL, then hands it to onConfigUpdated.
     */
    default void onConfigLoaded(boolean isSuccessful, AppConfig appConfig) {
        FrontRowApp._appConfig = appConfig;
        APIHelper.init(appConfig.appBaseURL);
        onConfigUpdated(appConfig);
    }
}
