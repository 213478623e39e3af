/*
 * Receives the dates picked in the date range picker as a list.
 */
package sg.briraria.frontrawnative.listeners;

import java.util.Date;
import java.util.List;

public interface SelectedDateListener {
    void onDateSelected(List<Date> dates);
}
