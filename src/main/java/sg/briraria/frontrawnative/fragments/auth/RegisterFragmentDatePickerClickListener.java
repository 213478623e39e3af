/*
 * Opens a date picker for the date of birth on RegisterFragment and writes the chosen date back
 * into the fragment. The picker starts at the earlier choice, or twelve years before today, and
 * cannot go past twelve years before today. A selection updates selectedDate, selectedDateString
 * and the etDOB text together.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import sg.briraria.frontrawnative.utils.DateUtils;

public final class RegisterFragmentDatePickerClickListener implements View.OnClickListener {

    public final RegisterFragment fragment;

    public RegisterFragmentDatePickerClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar mcurrentDate = Calendar.getInstance();
        if (fragment.selectedDate != null) {
            mcurrentDate.setTime(fragment.selectedDate);
        } else {
            // With no earlier choice the picker opens on today's day and month twelve years back,
            // the same day as the latest date allowed below.
            mcurrentDate.add(Calendar.YEAR, -12);
        }
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(fragment.getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                // Calendar months are zero-based, and the picker reports them the same way, so
                // they pass into GregorianCalendar unchanged.
                Calendar calendarObj = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
                fragment.selectedDate = calendarObj.getTime();
                fragment.selectedDateString = DateUtils.toReverseDateFormat(fragment.selectedDate);
                fragment.etDOB.setText(fragment.selectedDateString);
            }
        }, mYear, mMonth, mDay);

        // Users must be at least 12 years old
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -12);

        mDatePicker.getDatePicker().setMaxDate(limit.getTimeInMillis());
        mDatePicker.show();
    }
}
