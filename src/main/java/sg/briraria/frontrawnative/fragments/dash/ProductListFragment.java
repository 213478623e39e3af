/*
 * Loads the products for the saved user's country when the view is created and lists them. A click
 * opens ProductInfoFragment for that id, and the cart and wishlist buttons go to their own
 * listeners. The products list is shared by reference with the adapter, so the response callback
 * refills it in place and then notifies the adapter.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.adapters.ProductListAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetProductsRequest;
import sg.briraria.frontrawnative.api.responses.getproducts.GetProductsResponse;
import sg.briraria.frontrawnative.api.responses.getproducts.Product;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Products of the user's country; a tap opens the product info. Cart and wishlist need an account.
 */
public class ProductListFragment extends BaseDashFragment implements ProductListAdapter.ProductClickListener {

    public Button btnCart, btnWishlist;
    public RecyclerView rvProducts;
    /**
     * The adapter is built on this same list object. Assigning a new list to the field would leave
     * the adapter showing the old one.
     */
    public List<Product> products = new ArrayList<>();
    public ProductListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_product_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.products_title);
    }

    @Override
    public void bindViews(View view) {
        btnCart = view.findViewById(R.id.btn_cart);
        btnWishlist = view.findViewById(R.id.btn_wishlist);
        rvProducts = view.findViewById(R.id.rv_products);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base fragment's viewCreated flag is set here by hand.
        viewCreated = true;
        btnCart.setOnClickListener(new ProductListFragmentCartClickListener(this));
        btnWishlist.setOnClickListener(new ProductListFragmentWishlistClickListener(this));
        adapter = new ProductListAdapter(products, this);
        rvProducts.setAdapter(adapter);

        showProgress();
        GetProductsRequest request = new GetProductsRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        // Country 0 is sent when there is no saved login.
        request.setCountryId(PreferencesUtils.getLoginData() != null ? PreferencesUtils.getLoginData().countryId : 0);
        apiRequests.add(APIHelper.enqueueWithRetry(APIHelper.service.getProducts(APIHelper._token, request),
                new APICallback<GetProductsResponse>() {
                    @Override
                    public void onCallSuccess(GetProductsResponse response) {
                        hideProgress();
                        if (response.success && response.getGetProductsData() != null
                                && response.getGetProductsData().getGetProducts() != null) {
                            // The list is cleared only on success, so a refused or failed response
                            // keeps what it held, which on first load is nothing. Example: five
                            // products returned leave a list of five.
                            products.clear();
                            products.addAll(Arrays.asList(response.getGetProductsData().getGetProducts()));
                            adapter.notifyDataSetChanged();
                        } else {
                            // A refusal, or a response missing its data or product array, is
                            // reported through handleGenericMessage.
                            handleGenericMessage(response);
                        }
                    }

                    @Override
                    public void onCallFailed(Throwable t) {
                        hideProgress();
                        showToast(R.string.unable_to_load_data);
                        AppLogHelper.printStackTrace(t);
                    }
                }));
    }

    @Override
    public void onProductClicked(int productId) {
        // The factory puts the id under "productId" for ProductInfoFragment.onCreate.
        callback.showFragment(ProductInfoFragment.newInstance(productId), ProductInfoFragment.class.getSimpleName());
    }
}
