/*
 * Lists the product cart held on the server and keeps purchaseInfo in step with it. Each time the
 * host calls refreshFragment, the cart is fetched and showCart redraws the lines, the total and
 * the empty section. Quantity changes and removals from the adapter go through updateCart. On
 * success, updateCart calls refreshFragment again to reload the whole cart instead of editing the
 * list locally. Every call is kept in apiRequests.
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

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.CartProductAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.GetCartProductsRequest;
import sg.briraria.frontrawnative.api.requests.RemoveFromCartRequest;
import sg.briraria.frontrawnative.api.requests.addquantity.AddQuantityItem;
import sg.briraria.frontrawnative.api.requests.addquantity.AddQuantityRequest;
import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.getcartproducts.CartProduct;
import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductData;
import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductResponse;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The product cart kept on the server: its lines (quantity, remove) and total. Proceed takes the
 * cart as a "product" purchase to the shipping details.
 */
public class CartFragment extends BaseDashFragment implements CartProductAdapter.CartListener {

    public RecyclerView rvCart;
    public TextView txtTotal;
    public View btnProceed, sectionEmpty, btnViewAllProducts, txtAddMoreProducts;
    public CartProductAdapter adapter;
    /**
     * Stays null until a non-empty cart is shown; a cart that is later emptied leaves the previous
     * value in place.
     */
    public PurchaseInfo purchaseInfo;

    @Override
    public int getLayout() {
        return R.layout.fragment_product_cart;
    }

    @Override
    public String getTitle() {
        return getString(R.string.cart);
    }

    @Override
    public void bindViews(View view) {
        rvCart = view.findViewById(R.id.rv_cart_products);
        txtTotal = view.findViewById(R.id.txt_cart_total);
        btnProceed = view.findViewById(R.id.btn_proceed);
        sectionEmpty = view.findViewById(R.id.section_empty);
        btnViewAllProducts = view.findViewById(R.id.btn_view_all_products);
        txtAddMoreProducts = view.findViewById(R.id.txt_add_more_products);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with an empty list that showCart fills in place.
        adapter = new CartProductAdapter(new ArrayList<>(), this);
        rvCart.setAdapter(adapter);
        btnProceed.setOnClickListener(new CartFragmentShippingDetailsListener(this));
        btnViewAllProducts.setOnClickListener(new CartFragmentViewAllProductsListener(this));
        txtAddMoreProducts.setOnClickListener(new CartFragmentViewAllProductsListener(this));
        // Shows the empty state until refreshFragment's fetch answers.
        showCart(null);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        showProgress();
        GetCartProductsRequest request = new GetCartProductsRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        // The cart is fetched for the stored login's country and unique id.
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        Call call = APIHelper.service.getCartProducts(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                GetCartProductResponse cartResponse = (GetCartProductResponse) response;
                hideProgress();
                // An unsuccessful response is shown as an empty cart, and its message is only
                // logged, not shown to the user.
                if (cartResponse.success) {
                    showCart(cartResponse.getGetData());
                } else {
                    showCart(null);
                    AppLogHelper.log('e', CartFragment.class.getSimpleName(), cartResponse.message);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                AppLogHelper.printStackTrace(t);
                showToast(t.getMessage());
            }
        }));
        apiRequests.add(new APIRequest(call));
    }

    /** Shows the cart's lines and total, or the empty section when it has none. */
    public final void showCart(GetCartProductData data) {
        // The adapter's own list is cleared and refilled in place, so the adapter and this method
        // share one list and notifyDataSetChanged is needed.
        adapter.cartProducts.clear();
        if (data != null && data.getGetCartProducts() != null)
            adapter.cartProducts.addAll(Arrays.asList(data.getGetCartProducts()));
        adapter.notifyDataSetChanged();
        boolean empty = adapter.cartProducts.isEmpty();
        sectionEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        txtTotal.setVisibility(empty ? View.GONE : View.VISIBLE);
        btnProceed.setVisibility(empty ? View.GONE : View.VISIBLE);
        txtAddMoreProducts.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            purchaseInfo = new PurchaseInfo();
            purchaseInfo.setType("product");
            // A copy is taken so that a later showCart, which clears the adapter's list, does not
            // empty the list held by purchaseInfo.
            purchaseInfo.cartProducts = new ArrayList<>(adapter.cartProducts);
            // The price is the server's cart total, not a sum of the lines.
            purchaseInfo.setPrice(data.getCartTotalPrice());
            // The total is formatted in the first line's currency; the empty case returned above,
            // so get(0) always has a line here.
            txtTotal.setText(getString(R.string.txt_cart_total, StringUtils.getAmount(data.getCartTotalPrice(),
                    adapter.cartProducts.get(0).getCurrency())));
        }
    }

    /** Sets the line's quantity on the server, then shows the cart again. */
    @Override
    public void onQuantityChanged(CartProduct product, int quantity) {
        // Sends a one-item request carrying the line's cart id, product, price and currency with
        // the quantity from the adapter, and boughtFromCart set to true.
        AddQuantityItem item = new AddQuantityItem();
        item.setUniqueId(PreferencesUtils.getLoginData().userUniqueId);
        item.setPersonCartId(product.getPersonCartId());
        item.setProductId(product.getProductId());
        item.setPrice(product.getPrice());
        item.setQuantity(quantity);
        item.setCurrency(product.getCurrency());
        item.setCountryId(PreferencesUtils.getLoginData().countryId);
        item.setBoughtFromCart(true);
        AddQuantityRequest request = new AddQuantityRequest();
        request.setAddQuantities(new AddQuantityItem[]{item});
        request.setAccessToken(PreferencesUtils.getAccessToken());
        updateCart(APIHelper.service.addQuantity(APIHelper._token, request));
    }

    @Override
    public void onRemoveClicked(CartProduct product) {
        // The line to remove is named by its person-cart id and product id, together with the user
        // and country from the login.
        RemoveFromCartRequest request = new RemoveFromCartRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        request.setPersonCartId(product.getPersonCartId());
        request.setProductId(product.getProductId());
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        updateCart(APIHelper.service.removeFromCart(APIHelper._token, request));
    }

    /**
     * Shared path for both edits: it shows progress, enqueues through enqueueWithRetry and keeps
     * the returned request in apiRequests.
     */
    private void updateCart(Call call) {
        showProgress();
        apiRequests.add(APIHelper.enqueueWithRetry(call, new APICallback<GeneralSuccessResponse>() {
            @Override
            public void onCallSuccess(GeneralSuccessResponse response) {
                hideProgress();
                // Success reloads the whole cart, which shows progress again until the fetch
                // answers.
                if (response.success)
                    refreshFragment();
                else
                    handleGenericMessage(response);
            }

            @Override
            public void onCallFailed(Throwable t) {
                // Failure shows a fixed message rather than the throwable's own message, unlike
                // the fetch path above.
                hideProgress();
                AppLogHelper.printStackTrace(t);
                showToast(R.string.unable_to_proceed_your_request);
            }
        }));
    }
}
