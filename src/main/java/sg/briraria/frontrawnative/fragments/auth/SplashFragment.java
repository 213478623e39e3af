/*
 * Shows the splash screen, fetches remote config from Firebase and, depending on the app status it
 * carries, shows an update prompt, shows a maintenance notice or moves on to sign-in.
 * loadRemoteConfig sets up the shared ConfigUtils on first use, starts the fetch and hands the
 * finished task to ConfigUtils together with a handler that reacts to the status. The way forward
 * is SplashThread. It refreshes the stored session of a remembered user and ends in either the
 * main screen or the login fragment. Retry and Not Now lead back into these two paths, so they can
 * run more than once.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.BuildConfig;
import com.frontrowofficial.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.RefreshTokenHandler;
import sg.briraria.frontrawnative.api.requests.RefreshTokenRequest;
import sg.briraria.frontrawnative.entities.AppConfig;
import sg.briraria.frontrawnative.entities.LocalAppConfig;
import sg.briraria.frontrawnative.listeners.ConfigHandler;
import sg.briraria.frontrawnative.utils.ConfigUtils;
import sg.briraria.frontrawnative.utils.CredsCryptoUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * The splash fragment is used as a entry point to other fragments.
 */
public class SplashFragment extends BaseAuthFragment {

    /**
     * View references filled by bindViews and used by the config handler and SplashThread.
     */
    public ImageView imgSplash;
    public TextView txt_app_message, txt_app_status;
    public View section_update_available, section_maintenance;
    public Button btnExit, btnUpdateNow, btnRetry, btnNotNow;

    @Override
    public int getLayout() {
        return R.layout.auth_splash_fragment;
    }

    @Override
    public void bindViews(final View parent) {
        imgSplash = parent.findViewById(R.id.img_splash);
        txt_app_message = parent.findViewById(R.id.txt_app_message);
        txt_app_status = parent.findViewById(R.id.txt_app_status);
        section_update_available = parent.findViewById(R.id.section_update_available);
        section_maintenance = parent.findViewById(R.id.section_maintenance);
        btnExit = parent.findViewById(R.id.exitButton);
        btnUpdateNow = parent.findViewById(R.id.updateButton);
        btnRetry = parent.findViewById(R.id.retryButton);
        btnNotNow = parent.findViewById(R.id.notnowButton);
    }

    /**
     * Can run again from the Retry button, so it first shows progress and hides both status
     * sections, so a retry starts from a blank splash.
     */
    public void loadRemoteConfig() {
        showProgress();
        section_update_available.setVisibility(View.INVISIBLE);
        section_maintenance.setVisibility(View.INVISIBLE);
        // Lazily creates the shared config utils together with the helper that decrypts config values.
        if (ConfigUtils.instance == null) {
            // The instance is assigned before the crypto helper is built. If building the helper
            // throws, the error is only logged, and later calls skip this block because the
            // instance already exists.
            ConfigUtils.instance = new ConfigUtils();
            try {
                LocalAppConfig localAppConfig = FrontRowApp.localAppConfig;
                ConfigUtils.credsCryptoUtils = new CredsCryptoUtils(localAppConfig.configSecret,
                        localAppConfig.configSalt, "com.example.app", "d");
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }
        final ConfigUtils configUtils = ConfigUtils.instance;
        FragmentActivity activity = getActivity();
        // Receives the parsed config and chooses the screen state. Status "1" is an optional
        // update with Exit and Not Now shown, and "2" hides them so only Update Now remains.
        final ConfigHandler configHandler = new ConfigHandler() {
            @Override
            public void onConfigUpdated(AppConfig appConfig) {
                switch (appConfig.getAppStatus()) {
                    case "1": // Update available
                    case "2": // Force Update
                        txt_app_message.setText(appConfig.getMessage());
                        section_update_available.setVisibility(View.VISIBLE);
                        // Example: status "2" gives GONE for both Exit and Not Now, so the user
                        // cannot get past the prompt.
                        btnExit.setVisibility("1".equals(appConfig.getAppStatus()) ? View.VISIBLE : View.GONE);
                        btnNotNow.setVisibility("1".equals(appConfig.getAppStatus()) ? View.VISIBLE : View.GONE);
                        // finishAffinity closes this activity and every activity below it in the
                        // same task.
                        btnExit.setOnClickListener(v -> getActivity().finishAffinity());
                        // Not Now skips the update and continues with the normal sign-in path on a
                        // new thread.
                        btnNotNow.setOnClickListener(v -> new SplashThread().start());
                        btnUpdateNow.setOnClickListener(v -> {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
                            startActivity(i);
                        });
                        break;
                    case "3": // Under Maintenance
                        txt_app_status.setText(appConfig.getApiMessage());
                        txt_app_message.setText(appConfig.getMessage());
                        section_maintenance.setVisibility(View.VISIBLE);
                        // The stored app status is read here, not the one just fetched. When it is
                        // "2", the message is replaced with fixed text and Retry is hidden.
                        String appStatus = PreferencesUtils.getAppStatus();
                        if ("2".equals(appStatus)) {
                            txt_app_message.setText("Patience is the virtue of FrontRow. We’re on it!");
                            btnRetry.setVisibility(View.GONE);
                        } else
                            btnRetry.setVisibility(View.VISIBLE);
                        //Retry call to Config API
                        btnRetry.setOnClickListener(v -> loadRemoteConfig());
                        break;
                    default:
                    // Status "0" and any value not listed above both continue straight to sign-in.
                    case "0":
                        new SplashThread().start();
                        break;
                }
            }
        };
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // A 5 second minimum interval means a Retry shortly after a failed fetch still goes to the
        // server instead of returning the cached result.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build();
        config.setConfigSettingsAsync(settings);
        // Values from the XML defaults stand in for any key the fetch does not supply.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        // Tying the listener to the activity lets it be removed when the activity stops. The
        // completed task, whether it succeeded or failed, goes to ConfigUtils together with the
        // handler.
        config.fetchAndActivate()
                .addOnCompleteListener(activity, task -> configUtils.onConfigFetched(config, configHandler, task));
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation triggers a fresh config fetch.
        loadRemoteConfig();
    }

    /**
     * The thread that handles the navigation from the initial splash screen
     * to either the login screen or the main screen of the application.
     */
    public class SplashThread extends Thread {

        /**
         * The session is refreshed only when both the remember-me flag and stored login data are
         * present. It uses the saved username and refresh token written after OTP validation. A
         * failed refresh, a missing flag or any exception all lead to the login fragment, and
         * imgSplash is passed along to it.
         */
        @Override
        public void run() {
            try {
                if (PreferencesUtils.loginPref.preferences.getBoolean("is_user_remembered_1", false)
                        && PreferencesUtils.getLoginData() != null) {
                    final RefreshTokenRequest request = new RefreshTokenRequest(PreferencesUtils.getUsername(),
                            PreferencesUtils.loginPref.preferences.getString("refreshToken", null));
                    apiRequests.add(APIHelper.refreshToken(request, new RefreshTokenHandler() {
                        @Override
                        public void onRefreshTokenSuccess() {
                            callback.onLoginCompleted();
                        }

                        @Override
                        public void onRefreshTokenFailed() {
                            callback.addLoginFragment(imgSplash);
                        }
                    }));
                } else {
                    callback.addLoginFragment(imgSplash);
                }
            } catch (final Exception e) {
                AppLogHelper.printStackTrace(e);
                callback.addLoginFragment(imgSplash);
            }
        }
    }
}
