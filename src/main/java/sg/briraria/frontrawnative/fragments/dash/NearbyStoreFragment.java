/*
 * Lists stores for the signed-in user's country, fetched ten at a time. onViewCreated sets up an
 * empty adapter and a scroll listener for further pages. It then requests the first page with skip
 * 0 behind the progress indicator. Each answer with stores is appended to the same adapter, whose
 * item count gives the offset of the next request. The isLoading flag is shared by the listener
 * and the follow-up callbacks and keeps to one follow-up request at a time.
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

import sg.briraria.frontrawnative.adapters.NearbyStoreAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.NearbyStoresRequest;
import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresData;
import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresResponse;
import sg.briraria.frontrawnative.listeners.PaginationScrollListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class NearbyStoreFragment extends BaseDashFragment {

    public RecyclerView rvNearbyStore;

    public NearbyStoreAdapter adapter;
    public LinearLayoutManager linearLayoutManager;

    /**
     * True while a follow-up page is pending; the scroll listener reads it, and either callback of
     * that request clears it.
     */
    public boolean isLoading = false;
    /**
     * Counts follow-up pages from 1; the requests are offset by item count instead.
     */
    public int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_nearby_stores;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nearby_store);
    }

    @Override
    public void bindViews(View view) {
        rvNearbyStore = view.findViewById(R.id.rv_nearby_stores);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // The scroll listener is given this same manager to read the list position.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Starts empty; every page, first or later, is appended here.
        adapter = new NearbyStoreAdapter(new ArrayList<NearbyStoresData>());

        rvNearbyStore.setLayoutManager(linearLayoutManager);
        rvNearbyStore.setAdapter(adapter);

        rvNearbyStore.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            // There is no last page: every scroll to the end asks for more stores.
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                // Read live from the fragment so the callbacks' updates take effect on the next
                // scroll.
                return NearbyStoreFragment.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // Raised before the call so that scrolling while it is pending does not send a
                // duplicate request.
                isLoading = true;
                currentPage = currentPage + 1;

                NearbyStoresRequest request = new NearbyStoresRequest();
                // Stores are requested by the country id saved with the login data.
                request.setCountryId(PreferencesUtils.getLoginData().countryId);
                // The offset equals the stores already listed: 10 after one full page, 20 after
                // two.
                request.setSkipCount(adapter.getItemCount());
                request.setLimit(10);

                apiRequests.add(APIHelper.call(request, new APICallback<NearbyStoresResponse>() {
                    @Override
                    public void onCallFailed(Throwable t) {
                        // A failure clears the flag too, so the next scroll to the end tries
                        // again.
                        isLoading = false;
                        showToast(R.string.unable_to_load_data);
                        AppLogHelper.printStackTrace(t);
                    }

                    @Override
                    public void onCallSuccess(NearbyStoresResponse response) {
                        // The flag is reset whatever the answer, so the next scroll to the end asks
                        // again.
                        isLoading = false;
                        try {
                            if (response.getNearbyStore() != null) {
                                // The store array is wrapped as a list and appended after the
                                // stores already shown.
                                adapter.addAll(Arrays.asList(response.getNearbyStore()));
                                adapter.notifyDataSetChanged();
                            } else {
                                AppLogHelper.log('e', MyOrdersFragment.class.getSimpleName(), response.message);
                            }
                        } catch (Exception e) {
                            AppLogHelper.printStackTrace(e);
                        }

                    }
                }));
            }
        });

        // Progress is shown before the first request, and both callbacks hide it before handling
        // the answer.
        showProgress();
        NearbyStoresRequest request = new NearbyStoresRequest();
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        // The first page starts at offset 0.
        request.setSkipCount(0);
        request.setLimit(10);

        apiRequests.add(APIHelper.call(request, new APICallback<NearbyStoresResponse>() {
            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                showToast(R.string.unable_to_load_data);
                AppLogHelper.printStackTrace(t);
            }

            @Override
            public void onCallSuccess(NearbyStoresResponse response) {
                hideProgress();
                try {
                    if (response.getNearbyStore() != null) {
                        adapter.addAll(Arrays.asList(response.getNearbyStore()));
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only the first page reports missing data to the user; later pages just
                        // log it.
                        showToast(R.string.data_not_available);
                        AppLogHelper.log('e', NearbyStoreFragment.class.getSimpleName(), response.message);
                    }
                } catch (Exception e) {
                    // An error while adding is only logged; the list keeps its earlier items.
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));
    }
}
