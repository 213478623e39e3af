/*
 * Takes the date picked in the dialog and formats it with DateUtils.reversedateFormatter. It
 * writes the resulting string to both fragment.date and the EditText, so the two always hold the
 * same value.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import sg.briraria.frontrawnative.utils.DateUtils;

final class PersonalInfoFragmentDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final PersonalInfoFragment fragment;
    private final EditText text;

    /**
     * @param fragment appointed fragment object
     */
    PersonalInfoFragmentDateSetListener(final PersonalInfoFragment fragment, final EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker gives a zero-based month, as Calendar.set expects, so no adjustment is made.
        // Hour, minute and second keep the values of the current time.
        calendar.set(year, month, day);
        Date time = calendar.getTime();
        text.setText(fragment.date = DateUtils.reversedateFormatter.format(time == null ? new Date() : time));
    }
}
