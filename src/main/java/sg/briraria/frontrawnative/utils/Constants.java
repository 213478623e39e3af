package sg.briraria.frontrawnative.utils;

/**
 * Fixed values of the app.
 */
public class Constants {
    /** Pages shipped with the app (assets). */
    public static final String URL_PRIVACY_POLICY = "file:///android_asset/privacy_policy.html";
}
