/*
 * Shows the user's GC transaction report for a date range, starting with the range from one month
 * ago to now. Each time the range changes, fillListDate formats both dates, shows them in the two
 * labels and requests the report for the logged-in user. The response then replaces the adapter's
 * rows. The range picker reports back through onDateSelected, where the first and last selected
 * dates become the new range.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.GCReportAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.GetGCReportRequest;
import sg.briraria.frontrawnative.api.responses.getgcreport.GCReportData;
import sg.briraria.frontrawnative.api.responses.getgcreport.GetGCReportResponse;
import sg.briraria.frontrawnative.fragments.dash.dialogs.DateRangePickerDialog;
import sg.briraria.frontrawnative.listeners.SelectedDateListener;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class GCPassbookFragment extends BaseDashFragment implements SelectedDateListener {

    public RecyclerView rvGCPassbook;
    public TextView txtNoTrans;

    public GCReportAdapter adapter;

    /**
     * These are set only in onViewCreated; fillListDate's parameters shadow them, so ranges picked
     * later do not update these fields.
     */
    public Date startDate = null;
    public Date endDate = null;

    /**
     * Holds the rows of the last successful response as a fixed-size list backed by the response
     * array.
     */
    public List<GCReportData> gcReportData;


    public TextView txtDateFrom, txtDateTo;

    @Override
    public int getLayout() {
        return R.layout.fragment_gc_passbook;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_passbook);
    }

    @Override
    public void bindViews(View view) {
        rvGCPassbook = view.findViewById(R.id.rv_gc_passbook);
        txtNoTrans = view.findViewById(R.id.txt_no_trans_gc);

        txtDateFrom = view.findViewById(R.id.txt_date_from_sales_match);
        txtDateTo = view.findViewById(R.id.txt_date_to_sales_match);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        Calendar endCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        // Calendar clamps the day when moving back a month; for example 31 March becomes the last
        // day of February.
        startCal.add(Calendar.MONTH, -1);
        startDate = startCal.getTime();
        endDate = endCal.getTime();

        fillListDate(startDate, endDate);

        // Both labels open the same range picker and differ only in title; either one yields a
        // whole new range.
        txtDateFrom.setOnClickListener(view1 -> showDateRangePickerDialog("Select Date: From"));
        txtDateTo.setOnClickListener(view1 -> showDateRangePickerDialog("Select Date: To"));

        // The adapter is created after the first request is enqueued; the callbacks that use it
        // run once the response arrives, after onViewCreated has returned.
        adapter = new GCReportAdapter(new ArrayList<>());
        rvGCPassbook.setAdapter(adapter);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
    }

    public final void fillListDate(Date startDate, Date endDate) {

        // Each date is formatted once and used for both the label and the request, so the shown
        // range matches the queried one.
        String dateFrom = DateUtils.formatDate(startDate);
        String dateTo = DateUtils.formatDate(endDate);

        txtDateFrom.setText(dateFrom);
        txtDateTo.setText(dateTo);

        showProgress();

        GetGCReportRequest getGCReportRequest = new GetGCReportRequest();
        getGCReportRequest.setAccessToken(PreferencesUtils.getAccessToken());
        getGCReportRequest.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        getGCReportRequest.setFromDate(dateFrom);
        getGCReportRequest.setToDate(dateTo);

        Call gcReportCall = APIHelper.service.getGCReport(APIHelper._token, getGCReportRequest);
        gcReportCall.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                // A failed call empties the list and shows the no-transactions message.
                adapter.gcReportList.clear();
                adapter.notifyDataSetChanged();
                txtNoTrans.setVisibility(View.VISIBLE);
                AppLogHelper.log('e', GCPassbookFragment.class.getName(), t.getMessage());
            }

            @Override
            public void onCallSuccess(Object response) {
                GetGCReportResponse getGCReportResponse = (GetGCReportResponse) response;
                hideProgress();
                // Old rows are cleared on any response that arrives, as on a failed call. An empty
                // or unsuccessful result never leaves the previous range's rows visible.
                adapter.gcReportList.clear();
                adapter.notifyDataSetChanged();

                try {

                    if (getGCReportResponse.success) {
                        gcReportData = Arrays.asList(getGCReportResponse.getData());

                        // An empty result shows the message instead of rows, while the list stays
                        // cleared from above.
                        if (!gcReportData.isEmpty()) {
                            txtNoTrans.setVisibility(View.GONE);
                            adapter.gcReportList.clear();
                            adapter.gcReportList.addAll(gcReportData);
                            adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        } else {
                            txtNoTrans.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtNoTrans.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // An exception while filling is only logged; the rows were already cleared
                    // before the try.
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));
        apiRequests.add(new APIRequest(gcReportCall));
    }

    public final void showDateRangePickerDialog(String title) {
        // The dialog gets its title and this fragment as its listener through a builder that is
        // set on the dialog before show().
        DateRangePickerDialog.Builder builder = new DateRangePickerDialog.Builder(getActivity());
        builder.title = title;
        builder.listener = this;

        DateRangePickerDialog dialog = new DateRangePickerDialog();
        dialog.builder = builder;
        dialog.show();
    }

    @Override
    public void onDateSelected(List<Date> dates) {
        // A single-date selection gives the same start and end; an empty list throws
        // IndexOutOfBoundsException at get(0).
        fillListDate(dates.get(0), dates.get(dates.size() - 1));
    }

}
