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

import sg.briraria.frontrawnative.adapters.ConformationListItemAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIHelper$2;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.GetCartProductsRequest;
import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductData;
import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductResponse;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The product cart kept on the server: its lines and total. Proceed takes the cart as a
 * "product" purchase to the shipping details.
 */
public class CartFragment extends BaseDashFragment {

    public RecyclerView rvCart;
    public TextView txtTotal;
    public View btnProceed, sectionEmpty, btnViewAllProducts, txtAddMoreProducts;
    public ConformationListItemAdapter adapter;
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
        adapter = new ConformationListItemAdapter(new ArrayList<>());
        rvCart.setAdapter(adapter);
        btnProceed.setOnClickListener(new CartFragmentShippingDetailsListener(this));
        btnViewAllProducts.setOnClickListener(new CartFragmentViewAllProductsButtonListener(this));
        txtAddMoreProducts.setOnClickListener(new CartFragmentViewAllProductsListener(this));
        showCart(null);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        showProgress();
        GetCartProductsRequest request = new GetCartProductsRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setCountryId(PreferencesUtils.getLoginData().countryId);
        request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        Call call = APIHelper.service.getCartProducts(APIHelper._token, request);
        call.enqueue(new APIHelper$2(new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                GetCartProductResponse cartResponse = (GetCartProductResponse) response;
                hideProgress();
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
            purchaseInfo.cartProducts = new ArrayList<>(adapter.cartProducts);
            purchaseInfo.setPrice(data.getCartTotalPrice());
            txtTotal.setText(getString(R.string.txt_cart_total, StringUtils.getAmount(data.getCartTotalPrice(),
                    adapter.cartProducts.get(0).getCurrency())));
        }
    }
}
