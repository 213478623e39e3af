package sg.briraria.frontrawnative.utils;

import android.util.Patterns;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * Text checks and formats used by the screens.
 */
public class StringUtils {

    /** True when the text holds more than blanks. */
    public static boolean isValidText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean isValidText(TextView view) {
        return view != null && isValidText(view.getText());
    }

    public static boolean isValidEmail(TextView view) {
        return isValidText(view) && Patterns.EMAIL_ADDRESS.matcher(view.getText().toString().trim()).matches();
    }

    /** 6 to 16 characters, as the sign-in screen asks. */
    public static boolean isValidPassword(TextView view) {
        return checkTextLength(view, 6, 16);
    }

    /** True when the trimmed text is min to max characters long (both inclusive). */
    public static boolean checkTextLength(TextView view, int min, int max) {
        if (view == null || view.getText() == null) return false;
        int length = view.getText().toString().trim().length();
        return length >= min && length <= max;
    }

    public static void showError(TextInputLayout layout, String error) {
        layout.setErrorEnabled(true);
        layout.setError(error);
    }

    public static void hideError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /** For example 2 and 5 give "02:05". */
    public static String getDurationString(long minutes, long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /** For example 1234.5 gives "1,234.50". */
    public static String getAmount(double amount) {
        return String.format(Locale.ENGLISH, "%,.2f", amount);
    }

    /** The amount followed by its unit, e.g. "1,000.00 GC"; an empty unit gives the amount alone. */
    public static String getAmount(double amount, String unit) {
        return isValidText(unit) ? getAmount(amount) + " " + unit : getAmount(amount);
    }

    /** The amount rounded up to a whole multiple of 500, e.g. 1200 gives 1500. */
    public static int get500RoundOf(double amount) {
        return (int) (Math.ceil(amount / 500) * 500);
    }

    /** The number in the text, or 0 when there is none. */
    public static double safeDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
