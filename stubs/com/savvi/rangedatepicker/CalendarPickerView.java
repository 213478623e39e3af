// Stand-in for the rangedatepicker library's CalendarPickerView (not served here): one month at a
// time (< and > move between the months from init), days tapped to select a single day, several
// days or a range.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarPickerView extends LinearLayout {

    public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

    /** One month between the init dates. */
    public static class MonthDescriptor {
        public final int month;
        public final int year;
        public final String label;

        MonthDescriptor(int month, int year, String label) {
            this.month = month;
            this.year = year;
            this.label = label;
        }
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selected.clear();
            showMonth(shownMonth);
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            highlighted.clear();
            for (Date date : dates) {
                highlighted.add(dayOf(date));
            }
            showMonth(shownMonth);
            return this;
        }
    }

    public TimeZone timeZone = TimeZone.getDefault();
    public Locale locale = Locale.getDefault();
    public List<MonthDescriptor> months = new ArrayList<>();

    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private final List<Long> selected = new ArrayList<>();
    private final List<Long> highlighted = new ArrayList<>();
    private long minDay;
    private long maxDay;
    private int shownMonth;
    private final TextView monthLabel;
    private final LinearLayout grid;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        // Only the attributes LinearLayout itself reads take effect; the library picker's own
        // styled attributes, such as its divider, day background and text colors, are ignored, and
        // the colors used below are fixed.
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button prev = new Button(context);
        prev.setText("<");
        prev.setOnClickListener(v -> showMonth(shownMonth - 1));
        monthLabel = new TextView(context);
        monthLabel.setGravity(Gravity.CENTER);
        monthLabel.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(shownMonth + 1));
        header.addView(prev);
        header.addView(monthLabel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(next);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
    }

    /** Builds the months from min to max (max excluded, as the last selectable day is the day before). */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale, DateFormat monthFormat) {
        this.timeZone = timeZone;
        this.locale = locale;
        monthFormat.setTimeZone(timeZone);
        // No argument checks, unlike the library, which throws IllegalArgumentException for a null
        // date or a minDate after maxDate: here a null gives NullPointerException, and a reversed
        // pair is taken without complaint, leaving no day tappable.
        minDay = dayOf(minDate);
        Calendar last = calendar(maxDate.getTime());
        last.add(Calendar.DAY_OF_MONTH, -1);
        maxDay = dayOf(last.getTime());
        months.clear();
        Calendar c = calendar(minDay);
        c.set(Calendar.DAY_OF_MONTH, 1);
        while (c.getTimeInMillis() <= maxDay) {
            months.add(new MonthDescriptor(c.get(Calendar.MONTH), c.get(Calendar.YEAR), monthFormat.format(c.getTime())));
            c.add(Calendar.MONTH, 1);
        }
        selected.clear();
        showMonth(0);
        return new FluentInitializer();
    }

    public static boolean sameMonth(Calendar cal, MonthDescriptor month) {
        return cal.get(Calendar.MONTH) == month.month && cal.get(Calendar.YEAR) == month.year;
    }

    /** Shows the month at this index of months. */
    public void scrollToSelectedMonth(int index) {
        showMonth(index);
    }

    /** RANGE: every day from the first to the last tapped; otherwise the tapped days. In order. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        List<Long> days = new ArrayList<>(selected);
        Collections.sort(days);
        if (selectionMode == SelectionMode.RANGE && days.size() == 2) {
            for (Calendar c = calendar(days.get(0)); c.getTimeInMillis() <= days.get(1); c.add(Calendar.DAY_OF_MONTH, 1)) {
                dates.add(c.getTime());
            }
        } else {
            for (long day : days) {
                dates.add(new Date(day));
            }
        }
        return dates;
    }

    private void onDayTapped(long day) {
        if (selectionMode == SelectionMode.MULTIPLE) {
            if (!selected.remove(day)) {
                selected.add(day);
            }
        } else if (selectionMode == SelectionMode.RANGE && selected.size() == 1 && day > selected.get(0)) {
            selected.add(day);
        } else {
            selected.clear();
            selected.add(day);
        }
        showMonth(shownMonth);
    }

    private void showMonth(int index) {
        if (index < 0 || index >= months.size()) {
            return;
        }
        shownMonth = index;
        MonthDescriptor month = months.get(index);
        monthLabel.setText(month.label);
        grid.removeAllViews();
        Calendar c = calendar(0);
        c.clear();
        c.set(month.year, month.month, 1);
        int firstDay = c.getFirstDayOfWeek();
        int blanks = (c.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -blanks);
        List<Long> sorted = new ArrayList<>(selected);
        Collections.sort(sorted);
        boolean range = selectionMode == SelectionMode.RANGE && sorted.size() == 2;
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (c.get(Calendar.MONTH) != month.month) {
                    continue;
                }
                long day = c.getTimeInMillis();
                cell.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                cell.setTag(new Date(day));
                boolean chosen = range ? day >= sorted.get(0) && day <= sorted.get(1) : selected.contains(day);
                if (chosen) {
                    cell.setBackgroundColor(Color.rgb(0x19, 0x76, 0xD2));
                    cell.setTextColor(Color.WHITE);
                } else if (day < minDay || day > maxDay) {
                    cell.setTextColor(Color.LTGRAY);
                } else if (highlighted.contains(day)) {
                    cell.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
                }
                if (day >= minDay && day <= maxDay) {
                    cell.setOnClickListener(v -> onDayTapped(day));
                }
            }
            grid.addView(row);
        }
    }

    private Calendar calendar(long time) {
        Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTimeInMillis(time);
        return c;
    }

    /** Midnight of the date's day, in the picker's time zone. */
    private long dayOf(Date date) {
        Calendar c = calendar(date.getTime());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
