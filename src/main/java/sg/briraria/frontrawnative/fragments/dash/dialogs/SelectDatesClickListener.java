package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;
import android.widget.Toast;

import com.frontrowofficial.R;

import java.util.Date;
import java.util.List;

/**
 * Hands the picked range to the builder's listener and closes the picker; without a pick it asks
 * for one.
 */
public final class SelectDatesClickListener implements View.OnClickListener {
    public final DateRangePickerDialog dialog;

    public SelectDatesClickListener(DateRangePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        List<Date> dates = dialog.pickerView.getSelectedDates();
        if (dates == null || dates.isEmpty()) {
            Toast.makeText(view.getContext(), R.string.pick_start_and_end_date, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog.builder.listener != null)
            dialog.builder.listener.onDateSelected(dates);
        dialog.dismissInternal(false, false);
    }
}
