/*
 * Opens a date picker seeded with the stored date of birth and capped at twelve years before
 * today. The picked date goes to PersonalInfoFragmentDateSetListener, which is given the same
 * fragment and EditText. The seed is read from fragment.userInfoResponse. If that data is not
 * loaded or cannot be parsed, the inner catch leaves the calendar on today.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import info.ankurpandya.logutils.AppLogHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PersonalInfoFragmentDatePickerClickListener implements View.OnClickListener {

    private final PersonalInfoFragment fragment;
    private final EditText text;

    /**
     * @param fragment appointed fragment object
     */
    PersonalInfoFragmentDatePickerClickListener(final PersonalInfoFragment fragment, final EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        try {
            // The pattern must match what getDateWithoutTime returns. A string in any other form
            // fails to parse and ends in the inner catch.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            // A missing or unparseable date is only logged, and the dialog opens on today.
            try {
                calendar.setTime(dateFormat.parse(fragment.getDateWithoutTime(fragment.userInfoResponse.data.basicInfo.dob)));
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(),
                    new PersonalInfoFragmentDateSetListener(fragment, text),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            );
            // A fresh Calendar is needed because the first one may hold the seeded birth date. If
            // today is year Y, month M, day D, the latest selectable day becomes Y-12, M, D.
            calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -12);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
        catch (Exception e) {
            // Any other failure, such as a missing context, is only logged, and no dialog appears.
            AppLogHelper.printStackTrace(e);
        }
    }
}
