// Stand-in for the logutils library's AppLogHelper (not served here): logging over
// android.util.Log that never throws.
package info.ankurpandya.logutils;

import android.util.Log;

public class AppLogHelper {

    /** When false only errors, warnings and stack traces are logged. */
    public static boolean IS_DEBUG = true;
    public static String DEFAULT_TAG = "AppLog";

    public static void printStackTrace(Throwable t) {
        try {
            Log.e(DEFAULT_TAG, String.valueOf(t), t);
        } catch (RuntimeException ignored) {
        }
    }

    /** level: 'e', 'w', 'i', 'v', anything else is debug. A null tag is DEFAULT_TAG. */
    public static void log(char level, String tag, String msg) {
        try {
            String t = tag == null ? DEFAULT_TAG : tag;
            String m = String.valueOf(msg);
            if (level == 'e') {
                Log.e(t, m);
            } else if (level == 'w') {
                Log.w(t, m);
            } else if (IS_DEBUG) {
                Log.println(level == 'i' ? Log.INFO : level == 'v' ? Log.VERBOSE : Log.DEBUG, t, m);
            }
        } catch (RuntimeException ignored) {
        }
    }
}
