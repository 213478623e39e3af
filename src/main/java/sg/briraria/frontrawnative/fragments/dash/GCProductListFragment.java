/*
 * Loads the GC products the server offers the logged-in user, together with that user's GC
 * balance, and opens a product's detail screen when the adapter reports a selection. onViewCreated
 * attaches an adapter that starts empty. refreshFragment then fetches the data, replaces the
 * adapter's products in place and shows the empty text when none are left. The toolbar's cart icon
 * carries the shared cart's current item count. Each request is added to apiRequests, the list
 * this screen shares with its base fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.GCProductListAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.LoadGCProductRequest;
import sg.briraria.frontrawnative.api.responses.loadgcproducts.GCProduct;
import sg.briraria.frontrawnative.api.responses.loadgcproducts.LoadGCProductsResponse;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The GC products with the user's GC balance; a product opens its detail screen, the cart icon
 * the GC cart.
 */
public class GCProductListFragment extends BaseDashFragment implements GCProductListAdapter.GCProductListener {

    public RecyclerView rvProducts;
    public TextView txtGcBalance, txtEmpty;
    public GCProductListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_gc_product_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_products);
    }

    @Override
    public void bindViews(View view) {
        rvProducts = view.findViewById(R.id.rv_gc_products);
        txtGcBalance = view.findViewById(R.id.txt_gc_balance);
        txtEmpty = view.findViewById(R.id.txt_empty);
    }

    @Override
    public List<View> getMenuItems() {
        List<View> items = new ArrayList<>();
        // The count is read from GCCart.cartItems whenever the menu items are built, so it matches
        // the cart at that moment; three items in the cart give 3.
        items.add(getImageMenuItem(R.drawable.ic_vc_shopping_cart, GCCart.cartItems.size(),
                new GCProductListCartClickListener(this)));
        return items;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts on an empty list that refreshFragment fills. The empty text stays
        // hidden until a load has finished, so it does not show before any data has arrived.
        adapter = new GCProductListAdapter(new ArrayList<>(), this);
        rvProducts.setAdapter(adapter);
        txtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        showProgress();
        LoadGCProductRequest request = new LoadGCProductRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        // userUniqueId is read straight from the saved login data, so this load expects a saved
        // login.
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        Call call = APIHelper.service.loadGCProducts(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                LoadGCProductsResponse productsResponse = (LoadGCProductsResponse) response;
                hideProgress();
                // The old products are cleared before success is checked. A refused response
                // therefore ends with an empty list and the empty text visible, not stale
                // products.
                adapter.products.clear();
                if (productsResponse.success && productsResponse.getData() != null) {
                    // The balance is updated only on success with data; otherwise the previous
                    // text stays.
                    txtGcBalance.setText(StringUtils.getAmount(productsResponse.getData().getGcBalance(), "GC"));
                    if (productsResponse.getData().getGcProducts() != null)
                        adapter.products.addAll(Arrays.asList(productsResponse.getData().getGcProducts()));
                } else {
                    handleGenericMessage(productsResponse);
                }
                adapter.notifyDataSetChanged();
                // Example: a successful response whose product array is null sets the balance,
                // leaves the list empty and shows txtEmpty.
                txtEmpty.setVisibility(adapter.products.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCallFailed(Throwable t) {
                // On failure the adapter is left alone, so products from the last successful load
                // stay on screen.
                hideProgress();
                AppLogHelper.printStackTrace(t);
                showToast(t.getMessage());
            }
        }));
        apiRequests.add(new APIRequest(call));
    }

    @Override
    public void onGCProductSelected(GCProduct product) {
        GCProductInfoFragment fragment = new GCProductInfoFragment();
        Bundle args = new Bundle();
        // The detail screen gets only the product id under "productId" and loads everything else
        // itself.
        args.putInt("productId", product.getProductId());
        fragment.setArguments(args);
        transactTo(fragment, true);
    }
}
