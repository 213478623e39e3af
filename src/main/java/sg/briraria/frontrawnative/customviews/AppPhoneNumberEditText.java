package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.helper.PhoneNumberEditText;
import android.util.AttributeSet;

/**
 * The app's phone number field: a country code picker and the number.
 */
public class AppPhoneNumberEditText extends PhoneNumberEditText {

    public AppPhoneNumberEditText(Context context) {
        super(context);
    }

    public AppPhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppPhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
