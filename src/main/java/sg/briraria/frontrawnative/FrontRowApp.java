/*
 * Sets up process-wide state when the app starts. Multidex is installed in attachBaseContext.
 * onCreate then stores the static app reference, turns off debug flags, installs a default font
 * through ViewPump, creates preference helpers, builds a LocalAppConfig, enables Firebase offline
 * persistence and sets up phone-number country data. Other code reads the static fields through
 * getContext and getAppConfig. Any exception while reading the config secret and salt is only
 * logged, and setup continues.
 */
package sg.briraria.frontrawnative;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.helper.PhoneNumberEditText;

import androidx.multidex.MultiDex;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;

import info.ankurpandya.logutils.AppLogHelper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import com.frontrowofficial.R;
import org.json.JSONObject;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.entities.AppConfig;
import sg.briraria.frontrawnative.entities.LocalAppConfig;
import sg.briraria.frontrawnative.utils.EncPreferenceUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class FrontRowApp extends Application {

    public static FrontRowApp app;

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to run in attachBaseContext, before code in secondary dex files is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getContext returns a context during the rest of this setup.
        app = this;

        AppLogHelper.IS_DEBUG = false;
        APIHelper.DEBUG = false;

        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.font_normal))
                        .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                        .build()
        )).build());

        AppLogHelper.DEFAULT_TAG = "FRApp";

        // These static helpers on PreferencesUtils have to be assigned before any code uses
        // PreferencesUtils.
        PreferencesUtils.loginPref = new EncPreferenceUtils("", this);
        PreferencesUtils.gson = new Gson();

        LocalAppConfig lac = new LocalAppConfig();

        try {
            String packageName = "com.frontrowofficial";

            String[] pkgArr = packageName.split("\\.");
            String specifier = "";
            // Trace: "com.frontrowofficial" splits into two parts, so the length check fails and
            // specifier stays empty. A third segment other than "debug" would become the
            // specifier.
            if (pkgArr != null && pkgArr.length > 2 && !pkgArr[2].equals("debug")) {
                //Check specifier
                specifier = pkgArr[2];
            }

            Bitmap icon = BitmapFactory.decodeStream(getAssets().open("list_bottom_bg.png"));
            // The decoded asset bitmap is turned into a string by getString1, and that string must
            // parse as a JSON object.
            String iconString = FcmExecutors.getString1(icon, "@");
            JSONObject iconObj = new JSONObject(iconString);

            // required keys; a missing one aborts the config setup
            iconObj.getString("dpi");
            iconObj.getString("dimension");
            iconObj.getString("resolution");

            iconObj.getString("xPos");
            // Only yPos is kept. The other three values are read just to force their presence.
            String yPos = iconObj.getString("yPos");

            String iconKey = iconObj.getString("density");

            // The secret comes from "density" and the salt from "yPos", each decoded with the same
            // specifier.
            String configSecret = FcmExecutors.decode1(iconKey, specifier);
            String configSalt = FcmExecutors.decode1(yPos, specifier);

            lac.configSecret = configSecret;
            lac.configSalt = configSalt;

        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }

        // Assigned even when the try block failed, so after onCreate localAppConfig is never null.
        // It may, however, lack configSecret and configSalt.
        localAppConfig = lac;

        // Setup Firebase:
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        PhoneNumberEditText.setDefaultCountry("");
        PhoneNumberEditText.initCountries(this);
    }

    /**
     * Not assigned in this class, so getAppConfig returns null until other code sets it.
     */
    public static AppConfig _appConfig;
    public static LocalAppConfig localAppConfig;

    public static AppConfig getAppConfig() {
        return _appConfig;
    }

    public static Context getContext() {
        // Returns null when onCreate has not yet run.
        if (app != null)
            return app.getApplicationContext();

        return null;
    }
}
