/*
 * Runs the member's earnings screens against the local test backend: sign-in, the business
 * dashboard's earning balance, the wallet tile that must repeat it, and the passbook that loads
 * ledger lines ten at a time. Expected counts come from posting the same filters straight to the
 * server's earningReport endpoint, so the tests follow whatever data the backend holds rather than
 * fixed numbers. The helpers must run in order: openPassbook first, since passbook(), openFilters
 * and apply all read the activity's current fragment, and apply waits for a fresh first page after
 * the filter screen closes.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.earningreport.EarningReportData;
import sg.briraria.frontrawnative.fragments.dash.EarningFilterFragment;
import sg.briraria.frontrawnative.fragments.dash.EarningPassbookFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.DateRangePickerDialog;
import sg.briraria.frontrawnative.utils.DateUtils;

/** D8 earnings (issue 12): wallet balance, the paged passbook and its filters. */
public class EarningsTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * Returns null instead of throwing while another fragment is showing, so the await conditions
     * can poll it during a screen change.
     */
    private EarningPassbookFragment passbook() {
        Fragment f = main().getCurrentFragment();
        return f instanceof EarningPassbookFragment ? (EarningPassbookFragment) f : null;
    }

    /**
     * A page counts as shown only when the fragment, its adapter, a cleared loading flag and at
     * least one row are all present; a filter that matches no lines never satisfies this wait.
     */
    private void awaitPage() {
        await(() -> passbook() != null && passbook().adapter != null && !passbook().isLoading
                && passbook().adapter.getItemCount() > 0, "the passbook's rows");
    }

    /** How many ledger lines the server holds for the member under these filters. */
    private int serverLines(EarningReportRequest filters) throws Exception {
        // The member's number and a limit of 1000 make one unpaged request count every line;
        // beyond 1000 lines the count would be capped.
        filters.addUniqueNo(MEMBER);
        filters.setLimit(1000);
        // Uses a plain HTTP post with the app's session token instead of the app's API classes, so
        // the expected count does not depend on the code under test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/earningReport").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", APIHelper._token);
        c.getOutputStream().write(new Gson().toJson(filters).getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("body").size();
        }
    }

    /** Member: business dashboard, its wallet tile (the balance it saved), the card opens the passbook. */
    private void openPassbook() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_business");
        // The balance text is captured once it is non-empty and compared as a string, so both
        // screens must format it the same way.
        await(() -> host.view("txt_earning_balance") != null && text("txt_earning_balance").length() > 0, "the balances");
        String earning = text("txt_earning_balance");
        host.click("section_wallet");
        await("tv_wallet_blance");
        assertEquals(earning, text("tv_wallet_blance"));
        host.click("cv_cash_balance");
        awaitPage();
    }

    private void openFilters() {
        // The filter screen is reached through the first child of the activity's menu item layout.
        main().layoutMenuItems.getChildAt(0).performClick();
        await(() -> main().getCurrentFragment() instanceof EarningFilterFragment, "the filters");
        await("btn_apply");
    }

    private void apply() {
        host.click("btn_apply");
        awaitPage();
    }

    @Test
    public void passbookPagesThroughTheLinesAndStopsAtTheLastPage() throws Exception {
        openPassbook();
        int expected = serverLines(new EarningReportRequest());
        // At least two pages are needed for paging to be tested, because the first page holds 10
        // rows.
        assertTrue("the last month holds more than a page", expected > 10);
        assertEquals(10, passbook().adapter.getItemCount());
        RecyclerView list = passbook().list;
        // Each round scrolls far past the end to trigger the next page, then waits for loading to
        // stop and the count to grow; a page that adds nothing makes the wait fail instead of
        // looping forever.
        while (passbook().adapter.getItemCount() < expected) {
            int before = passbook().adapter.getItemCount();
            list.scrollBy(0, 100000);
            await(() -> !passbook().isLoading && passbook().adapter.getItemCount() > before, "the next page");
        }
        // Lets any trailing load finish before the exact count is compared.
        host.settle(300);
        assertEquals(expected, passbook().adapter.getItemCount());
        // A short scroll up and then down again produces a new end-of-list event, so a loading
        // flag that stays false shows that no request follows the last page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        assertFalse("no page is asked for after the last", passbook().isLoading);
    }

    @Test
    public void dateFilterNarrowsTheListToTheLinesInRange() throws Exception {
        openPassbook();
        int all = serverLines(new EarningReportRequest());
        openFilters();
        host.click("txt_date_from");
        DateRangePickerDialog picker = null;
        // The picker dialog is found by type among the activity's fragments, and the last match is
        // kept; if none is found, picker stays null.
        for (Fragment f : main().getSupportFragmentManager().getFragments())
            if (f instanceof DateRangePickerDialog) picker = (DateRangePickerDialog) f;
        // An inclusive seven-day range: if today is the 10th, the range is the 4th to the 10th.
        LocalDate to = LocalDate.now(), from = to.minusDays(6);
        tapDay(picker.pickerView, from);
        tapDay(picker.pickerView, to);
        picker.btnGetSelectedDate.performClick();
        host.settle(300);
        assertEquals(DateUtils.formatDate(date(from)), text("txt_date_from"));
        assertEquals(DateUtils.formatDate(date(to)), text("txt_date_to"));
        apply();
        List<EarningReportData> rows = passbook().adapter.earningReportList;
        // The filtered list must be strictly shorter than the unfiltered server count, so the data
        // must hold lines outside the last seven days.
        assertTrue(rows.size() + " of " + all, rows.size() < all);
        for (EarningReportData row : rows) {
            // The first ten characters of the credit date are parsed as an ISO yyyy-MM-dd day.
            LocalDate on = LocalDate.parse(row.getCreditDate().substring(0, 10));
            assertFalse(on + " is in range", on.isBefore(from) || on.isAfter(to));
        }
    }

    @Test
    public void typeFilterDropsTheOtherTypes() throws Exception {
        openPassbook();
        openFilters();
        host.click("chk_unilevel");
        host.click("chk_direct_referrer");
        host.click("chk_sales_commission");
        apply();
        // Deselects the same three types on a fresh request, as the three unchecked boxes do in
        // the UI, so the server count uses the same type filter.
        EarningReportRequest salesMatch = new EarningReportRequest();
        salesMatch.filterUniLevel.setSelected(false);
        salesMatch.filterDirectReferrer.setSelected(false);
        salesMatch.filterProductSalesCommission.setSelected(false);
        salesMatch.updateFilterLists();
        // The first page holds at most 10 rows: 14 matching lines give 10, and 6 give 6.
        assertEquals(Math.min(10, serverLines(salesMatch)), passbook().adapter.getItemCount());
        for (EarningReportData row : passbook().adapter.earningReportList)
            assertEquals("Sales Match", row.getAmountType());
    }

    /**
     * Converts to midnight in the system zone; only the formatted day of this Date is compared
     * with the cells' tags.
     */
    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** Taps the day in the calendar stand-in (its cells carry their Date), moving a month back or on to it. */
    private void tapDay(ViewGroup calendar, LocalDate day) {
        // Makes up to three attempts to find the cell whose formatted date matches. After each
        // miss it steps one month back (header child 0) or forward (header child 2). The direction
        // depends on whether the wanted day falls before the first collected cell. Only days
        // within two months of the shown month can be reached before the method fails.
        String want = DateUtils.formatDate(date(day));
        for (int i = 0; i < 3; i++) {
            List<View> cells = new ArrayList<>();
            dayCells(calendar, cells);
            for (View cell : cells)
                if (DateUtils.formatDate((Date) cell.getTag()).equals(want)) {
                    cell.performClick();
                    return;
                }
            // cells.get(0) assumes that at least one Date-tagged cell is in the calendar.
            boolean earlier = date(day).before((Date) cells.get(0).getTag());
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(earlier ? 0 : 2).performClick();
        }
        fail("no day " + want);
    }

    /**
     * Collects the Date-tagged views depth-first in layout order, so the first entry is the first
     * cell laid out.
     */
    private static void dayCells(View v, List<View> out) {
        if (v.getTag() instanceof Date) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dayCells(((ViewGroup) v).getChildAt(i), out);
    }
}
