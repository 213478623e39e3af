/*
 * Lists the signed-in user's orders in a vertical list, fetched ten at a time. onViewCreated
 * builds the list with an empty adapter and attaches a scroll listener for later pages. It then
 * sends the first request with skip 0 while a shimmer placeholder hides the list. Every answer
 * with data is appended to the same adapter, so the adapter's item count is the offset for the
 * next request. The isLoading field is shared by the scroll listener and the follow-up callbacks
 * so that only one follow-up page is in flight at a time, and tapping an order opens its detail
 * screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;

import sg.briraria.frontrawnative.adapters.MyOrdersAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.MyOrderListRequest;
import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderData;
import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderListResponse;
import sg.briraria.frontrawnative.listeners.PaginationScrollListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class MyOrdersFragment extends BaseDashFragment implements MyOrdersAdapter.OrderListener {

    public RecyclerView rvOrders;
    public MyOrdersAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set when a follow-up page request starts and cleared by its answer; the scroll listener
     * reads it to hold back further requests.
     */
    public boolean isLoading=false;
    /**
     * showShimmerView swaps these two so that only one of them is visible at a time.
     */
    public View shimmerView, myOrderView;
    /**
     * Counts follow-up pages from 1; the requests themselves are offset by item count, not by this
     * number.
     */
    public int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_my_orders;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void bindViews(View view) {
        rvOrders = view.findViewById(R.id.rv_my_orders);
        shimmerView=view.findViewById(R.id.my_order_shimmer_layout);
        myOrderView=view.findViewById(R.id.my_order_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // A vertical, non-reversed layout; the same manager is handed to the scroll listener so it
        // can read list positions from it.
        linearLayoutManager =new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        // Starts empty; both the first page and later pages are added into this one list.
        adapter=new MyOrdersAdapter(new ArrayList<MyOrderData>(),this);

        rvOrders.setLayoutManager(linearLayoutManager);
        rvOrders.setAdapter(adapter);

        rvOrders.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            // There is no last page: every scroll to the end asks for more orders.
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                // Reads the fragment's field rather than a copy, so changes made in the request
                // callbacks are seen on the next scroll.
                return MyOrdersFragment.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // Raised before the call is sent so that scroll events while it is pending do not
                // start a second request.
                isLoading = true;
                currentPage = currentPage + 1;

                MyOrderListRequest request=new MyOrderListRequest();
                request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
                // Skips what is already shown: after a first page of 10 orders this is 10, and
                // after a second full page it is 20.
                request.setSkipCount(adapter.getItemCount());
                request.setLimit(10);

                apiRequests.add(APIHelper.call(request, new APICallback<MyOrderListResponse>() {
                    @Override
                    public void onCallFailed(Throwable t) {
                        isLoading = false;
                        showToast(R.string.unable_to_load_data);
                        AppLogHelper.printStackTrace(t);
                    }

                    @Override
                    public void onCallSuccess(MyOrderListResponse response) {
                        try {
                            if (response.getData() != null) {
                                // Of the answers, only a page with data clears the flag (a failed
                                // call clears it too, so the next scroll asks again).
                                isLoading = false;
                                // The response array is wrapped as a list and appended after the
                                // orders already shown.
                                adapter.addAll(Arrays.asList(response.getData()));
                                adapter.notifyDataSetChanged();
                            } else {
                                AppLogHelper.log('e', MyOrdersFragment.class.getSimpleName(), response.message);
                            }
                        } catch (Exception e) {
                            // An exception while adding the page is only logged; the list keeps
                            // the items it had.
                            AppLogHelper.printStackTrace(e);
                        }

                    }
                }));
            }
        });

        // The placeholder goes up before the request, so the empty list is not visible while the
        // first page loads.
        showShimmerView(true);
        MyOrderListRequest request=new MyOrderListRequest();
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        // The first page has nothing to skip.
        request.setSkipCount(0);
        request.setLimit(10);

        apiRequests.add(APIHelper.call(request, new APICallback<MyOrderListResponse>() {
            @Override
            public void onCallFailed(Throwable t) {
                // Both callbacks swap the placeholder out first, so the list area comes back even
                // when the load fails or returns nothing.
                showShimmerView(false);
                showToast(R.string.unable_to_load_data);
                AppLogHelper.printStackTrace(t);
            }

            @Override
            public void onCallSuccess(MyOrderListResponse response) {
                showShimmerView(false);
                try {
                    if (response.getData() != null) {
                        adapter.addAll(Arrays.asList(response.getData()));
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only the first page tells the user that nothing came back; a later page
                        // without data is just logged.
                        showToast(R.string.data_not_available);
                        AppLogHelper.log('e', MyOrdersFragment.class.getSimpleName(), response.message);
                    }
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));
    }


    /**
     * Shows exactly one of the two views: true shows the shimmer placeholder, false shows the
     * order list.
     */
    public final void showShimmerView(boolean show) {
            if (show) {
                shimmerView.setVisibility(View.VISIBLE);
                myOrderView.setVisibility(View.GONE);
            } else {
                shimmerView.setVisibility(View.GONE);
                myOrderView.setVisibility(View.VISIBLE);
            }

    }

    /** A tapped order opens its details. */
    @Override
    public void onOrderSelected(MyOrderData order) {
        Bundle args = new Bundle();
        // The order goes to the detail screen as a Serializable argument under the key
        // "myOrderData".
        args.putSerializable("myOrderData", order);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        // The detail screen is shown through the host callback and tagged with its class's simple
        // name.
        callback.showFragment(fragment, OrderDetailFragment.class.getSimpleName());
    }
}
