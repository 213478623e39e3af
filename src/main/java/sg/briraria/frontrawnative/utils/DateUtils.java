package sg.briraria.frontrawnative.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's date formats: dd-MM-yyyy for showing and sending dates, yyyy-MM-dd for birth dates.
 */
public class DateUtils {
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat reversedateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);

    public static String formatDate(Date date) {
        return dateFormatter.format(date);
    }

    /** Date and time of a moment given in milliseconds. */
    public static String formatDateTime(long millis) {
        return dateTimeFormatter.format(new Date(millis));
    }

    public static String toReverseDateFormat(Date date) {
        return reversedateFormatter.format(date);
    }
}
