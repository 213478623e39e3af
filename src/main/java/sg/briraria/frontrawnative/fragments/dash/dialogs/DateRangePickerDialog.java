/*
 * Shows a full-width dialog with a calendar in range-selection mode, spanning ten years before and
 * ten years after the current date, plus an optional title and a confirm button. The Builder
 * supplies the activity, title and listener, and must be assigned to builder before the view is
 * created. onViewCreated sets up the title, initialises the picker, highlights a list of dates,
 * scrolls to the month containing today, and finally hands the confirm button to
 * SelectDatesClickListener, which receives this dialog.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;
import com.savvi.rangedatepicker.CalendarPickerView;

import info.ankurpandya.logutils.AppLogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import sg.briraria.frontrawnative.fragments.BaseFullWidthDialogFragment;
import sg.briraria.frontrawnative.listeners.SelectedDateListener;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Dialog for picking a range of dates
 */
public class DateRangePickerDialog extends BaseFullWidthDialogFragment {

    public Builder builder;

    public TextView txtTitle;

    public Button btnGetSelectedDate;
    public CalendarPickerView pickerView;


    @Override
    public int getLayout() {
        return R.layout.fragment_date_range_picker;
    }

    @Override
    public void bindViews(View rootView) {
        txtTitle = rootView.findViewById(R.id.txt_title);
        pickerView = rootView.findViewById(R.id.date_range_picker);
        btnGetSelectedDate = rootView.findViewById(R.id.btn_select_dates);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        // A title that fails isValidText hides the view entirely instead of showing an empty line.
        if (StringUtils.isValidText(builder.title)) {
            txtTitle.setText(builder.title);
            txtTitle.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        // The bounds are today plus and minus ten years, computed from the device clock when the
        // view is created and passed to init as the earliest and latest selectable dates.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 10);

        Calendar prevYear = Calendar.getInstance();
        prevYear.add(Calendar.YEAR, -10);

        ArrayList<Date> dates = new ArrayList<>();
        // Exceptions raised while building the highlight list are logged and swallowed, so the
        // picker is still initialised with whatever dates were added before the failure.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date startDate = dateFormat.parse("22-04-2019");
            Date endDate = dateFormat.parse("26-04-2019");
            dates.add(startDate);
            dates.add(endDate);
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }


        // init must come first because it returns the configurator that inMode and
        // withHighlightedDates act on; the header format renders month names with the device
        // locale.
        pickerView.init(prevYear.getTime(),
                nextYear.getTime(),
                TimeZone.getDefault(),
                Locale.getDefault(),
                new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withHighlightedDates(dates);


        // scroll the calendar to the current month
        Integer indexOfCurrentMonth = null;
        Date now = new Date();
        // The picker's own time zone and locale are used so the month comparison matches the way
        // the picker built its month list.
        Calendar todayCal = Calendar.getInstance(pickerView.timeZone, pickerView.locale);
        todayCal.setTime(now);
        // A linear scan that stops at the first month matching today; if none matches, the
        // calendar keeps its initial scroll position.
        for (int i = 0; i < pickerView.months.size(); i++) {
            if (CalendarPickerView.sameMonth(todayCal, pickerView.months.get(i))) {
                indexOfCurrentMonth = i;
                break;
            }
        }
        if (indexOfCurrentMonth != null) {
            pickerView.scrollToSelectedMonth(indexOfCurrentMonth);
        }


        // Reading the selection and notifying the listener are left to SelectDatesClickListener.
        btnGetSelectedDate.setOnClickListener(new SelectDatesClickListener(this));
    }

    @Override
    public FragmentActivity getDialogActivity() {
        return builder.activity;
    }

    /**
     * Builder
     */
    public static class Builder {
        public SelectedDateListener listener;
        public FragmentActivity activity;
        public String title;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

    }
}
