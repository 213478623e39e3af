/*
 * Shows the earning report as a paged, scrolling list and loads its rows from the earning report
 * API. refreshFragment takes the saved filters from preferences, or builds defaults with the
 * user's unique id and a limit of 10, then clears the list and requests the first page. After
 * that, the scroll listener calls loadMoreData, which appends each later page. isLoading and
 * isLastPage are shared by the request callbacks and the scroll listener, and together they decide
 * whether another page is requested. loadMoreData relies on earningFilters, which only
 * refreshFragment sets.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.EarningReportAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.earningreport.EarningReportRequest;
import sg.briraria.frontrawnative.api.responses.earningreport.EarningReportData;
import sg.briraria.frontrawnative.api.responses.earningreport.EarningReportResponse;
import sg.briraria.frontrawnative.listeners.PaginationScrollListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class EarningPassbookFragment extends BaseDashFragment {

    public RecyclerView list;
    public EarningReportAdapter adapter;
    public TextView txtError;

    /**
     * Goes true when a request is enqueued and back to false in its success or failure callback,
     * so at most one page request is in flight at a time.
     */
    public boolean isLoading = false;
    /** Set when a page came back shorter than the limit: no page follows it. */
    public boolean isLastPage = false;
    /**
     * The same request object is sent for every page, and only its skip count changes between
     * pages; it stays null until refreshFragment has run.
     */
    public EarningReportRequest earningFilters;

    @Override
    public void bindViews(View view) {
        list = view.findViewById(R.id.list);
        txtError = view.findViewById(R.id.txt_error);
    }

    @Override
    public List<View> getMenuItems() {
        List<View> menu = new ArrayList<>();
        // Each tap on the filter icon builds a fresh EarningPassbookFiltersClickListener around
        // this fragment and passes it the click.
        menu.add(getImageMenuItem(R.drawable.img_ic_filter, v -> {
            new EarningPassbookFiltersClickListener(this).onClick(v);
        }));
        return menu;
    }

    @Override
    public String getTitle() {
        return getString(R.string.earning_report);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_earning_passbook;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtError.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(dividerItemDecoration);
        // The listener reads isLastPage and isLoading through these overrides each time it checks,
        // so changes made in the callbacks apply without registering it again.
        list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                loadMoreData();

            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The list starts empty, and rows only arrive through refreshFragment and loadMoreData.
        adapter = new EarningReportAdapter(new ArrayList<>());
        list.setAdapter(adapter);
    }

    private void loadMoreData() {
        if (!isLoading) {
            showProgress();
            // The skip count equals the rows already shown: with 20 rows and a limit of 10, the
            // request skips 20 and asks for the next 10.
            earningFilters.setSkipCount(adapter.getItemCount());
            // Set before enqueueing so scroll events that arrive while this page loads are ignored
            // by the isLoading check.
            isLoading = true;
            Call call = APIHelper.service.earningReport(APIHelper._token, earningFilters);
            call.enqueue(new ApiCallbackAdapter(new APICallback<EarningReportResponse>() {
                @Override
                public void onCallSuccess(EarningReportResponse response) {
                    hideProgress();
                    try {
                        if (response.success) {
                            List<EarningReportData> data = Arrays.asList(response.getReportData());
                            int size = adapter.earningReportList.size();
                            adapter.earningReportList.addAll(data);
                            // Only the appended range is announced, starting at the old size: 20
                            // old rows plus 10 new gives an insert at positions 20 to 29.
                            adapter.notifyItemRangeInserted(size, data.size());
                            // A page of 7 with a limit of 10 stops paging; a full page of 10
                            // leaves it open, so one more request runs even when the total is an
                            // exact multiple of the limit.
                            isLastPage = data.size() < earningFilters.getLimit();
                        }
                    } catch (Exception e) {
                        AppLogHelper.printStackTrace(e);
                    }
                    // Reset outside the try block, so an exception while adding rows is logged and
                    // still lets the next page load.
                    isLoading = false;
                }

                @Override
                public void onCallFailed(Throwable t) {
                    hideProgress();
                    AppLogHelper.printStackTrace(t);
                    // A failure leaves isLastPage unchanged, so a later scroll can request the
                    // same page again.
                    isLoading = false;
                }
            }));
            // Kept in apiRequests alongside the other calls this fragment starts.
            apiRequests.add(new APIRequest(call));
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Saved filters take priority, and the defaults below are built only when none are stored.
        EarningReportRequest filters = PreferencesUtils.loginPref.getEarningFilters();
        if (filters == null) {
            filters = new EarningReportRequest();
            filters.addUniqueNo(PreferencesUtils.getLoginData().getUserUniqueId());
            filters.setSkipCount(0);
            filters.setLimit(10);
        }
        earningFilters = filters;

        showProgress();
        // The skip count is reset even for saved filters, so every refresh starts again from the
        // first row.
        earningFilters.setSkipCount(0);
        // The old rows are cleared before the request, so the first page replaces them instead of
        // being appended.
        adapter.earningReportList.clear();
        adapter.notifyDataSetChanged();
        // Marked as loading so that loadMoreData does nothing while the first page is still on its
        // way.
        isLoading = true;
        Call call = APIHelper.service.earningReport(APIHelper._token, earningFilters);
        call.enqueue(new ApiCallbackAdapter(new APICallback<EarningReportResponse>() {
            @Override
            public void onCallSuccess(EarningReportResponse response) {
                hideProgress();
                if (response.success) {
                    List<EarningReportData> data = Arrays.asList(response.getReportData());
                    int size = adapter.earningReportList.size();
                    adapter.earningReportList.addAll(data);
                    adapter.notifyItemRangeInserted(size, data.size());
                    adapter.notifyDataSetChanged();
                    // Uses the same short-page rule as loadMoreData: fewer rows than the limit
                    // means there are no more pages.
                    isLastPage = data.size() < earningFilters.getLimit();
                    txtError.setVisibility(View.GONE);
                } else {
                    // An unsuccessful response shows the error text over the now empty list.
                    txtError.setVisibility(View.VISIBLE);
                }
                isLoading = false;
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                AppLogHelper.printStackTrace(t);
                // A transport failure only hides progress and logs the error, and the error text
                // stays hidden.
                isLoading = false;
            }
        }));
        apiRequests.add(new APIRequest(call));
    }
}
