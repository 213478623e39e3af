/*
 * Shows details of one GC product, whose id comes from the "productId" argument, loaded by a
 * request carrying the user's country. The user can pick a quantity from 1 to 500 and add the
 * product to the shared cart. A shimmer placeholder covers the content until the response arrives,
 * and add-to-cart is enabled only after a successful load. Adding merges with an existing cart
 * entry by summing the quantities, persists the cart and shows a confirmation. A toolbar item
 * shows the number of cart entries and opens GCCartFragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import java.util.ArrayList;
import java.util.List;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.LoadGCProductInfoRequest;
import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.GCProductInfo;
import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.LoadGCProductInfoResponse;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class GCProductInfoFragment extends BaseDashFragment {

    public static final String TAG = GCProductInfoFragment.class.getSimpleName();
    public ImageView ivProduct;
    public TextView tvProductName, tvActualPrice, tvShortDescription;
    public TextView tvQuantity;
    public Button btnIncrement, btnDecrement, btnAddToCart;

    /**
     * Stays 0 when the arguments carry no "productId", because getInt returns 0 for a missing key.
     */
    public int productId;
    public GCProductInfo productInfo;

    public View productInfoView;
    public View shimmerView;

    @Override
    public int getLayout() {
        return R.layout.gcproduct_info_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_product_detail);
    }

    @Override
    public void bindViews(View view) {
        ivProduct = view.findViewById(R.id.iv_product);
        tvProductName = view.findViewById(R.id.tv_product_name);
        TextView tvLabelPrice = view.findViewById(R.id.txt_label_price);
        tvActualPrice = view.findViewById(R.id.tv_actual_price);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvShortDescription = view.findViewById(R.id.tv_short_description);
        tvQuantity = view.findViewById(R.id.tv_quantity);
        btnIncrement = view.findViewById(R.id.btn_increment);
        btnDecrement = view.findViewById(R.id.btn_decrement);
        btnAddToCart = view.findViewById(R.id.btn_add_to_cart);
        View sectionActualPrice = view.findViewById(R.id.section_actual_price);

        shimmerView = view.findViewById(R.id.product_info_shimmer_layout);
        productInfoView = view.findViewById(R.id.gc_product_info_view);
    }

    public final int getInputQuantity() {
        // Parses the quantity label and throws NumberFormatException if it does not hold an
        // integer; the +/- buttons only write values from 1 to 500.
        return Integer.parseInt(tvQuantity.getText().toString());
    }

    @Override
    public List<View> getMenuItems() {
        List<View> items = new ArrayList<>();

        // The count shown is cartItems.size(), the number of list entries, not the total quantity.
        items.add(getImageMenuItem(R.drawable.ic_vc_shopping_cart, GCCart.cartItems.size(), v -> {
            GCCartFragment fragment = new GCCartFragment();
            transactTo(fragment, true);
        }));

        return items;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            productId = mArguments.getInt("productId");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // The placeholder is shown and adding is disabled before the request, so no tap can read a
        // productInfo that is still null.
        showShimmerView(true);
        btnAddToCart.setEnabled(false);

        LoadGCProductInfoRequest loadGCProductInfoRequest = new LoadGCProductInfoRequest();
        loadGCProductInfoRequest.setCountryId(PreferencesUtils.getLoginData().countryId);
        loadGCProductInfoRequest.setAccessToken(PreferencesUtils.getAccessToken());
        loadGCProductInfoRequest.setTypeGC(true);
        loadGCProductInfoRequest.setProductId(productId);

        Call productInfoCall = APIHelper.service.gcProductInfo(APIHelper._token, loadGCProductInfoRequest);
        productInfoCall.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                // After a failure the content is shown empty, add-to-cart stays disabled and the
                // error message is shown as a toast.
                showShimmerView(false);
                String message = t.getMessage();
                AppLogHelper.log('e', TAG, message);
                showToast(message);
            }

            @Override
            public void onCallSuccess(Object response) {
                LoadGCProductInfoResponse productInfoResponse = (LoadGCProductInfoResponse) response;
                showShimmerView(false);

                try {
                    if (productInfoResponse.success) {
                        // Only the first product is used; an empty array throws here, and the
                        // catch below shows that exception's message.
                        GCProductInfo gcProductInfo = productInfoResponse.getGcProductInfo()[0];

                        // productInfo stays null until a load succeeds, and add-to-cart reads it:
                        // the button takes taps only from here on.
                        productInfo = gcProductInfo;
                        btnAddToCart.setEnabled(true);

                        FcmExecutors.loadImage(gcProductInfo.getProductImageURL(), ivProduct);
                        tvProductName.setText(gcProductInfo.getProductName());
                        tvShortDescription.setText(gcProductInfo.getShortDescription());

                        // The GC value shown here is the same value stored as the price in the
                        // cart item.
                        double payableAmount = gcProductInfo.getGcValue();
                        tvActualPrice.setText(StringUtils.getAmount(payableAmount, ""));

                    } else {
                        showToast(R.string.unable_to_load_data);
                    }
                } catch (Exception ex) {
                    String message = ex.getMessage();
                    AppLogHelper.log('e', TAG, message);
                    showToast(message);
                    AppLogHelper.printStackTrace(ex);
                }

            }
        }));
        apiRequests.add(new APIRequest(productInfoCall));

        btnDecrement.setOnClickListener(view1 -> {
            int quantity = getInputQuantity();
            // The quantity never goes below 1, so a tap at 1 does nothing.
            if (quantity > 1) {
                quantity--;
                tvQuantity.setText(String.valueOf(quantity));
            }
        });

        btnIncrement.setOnClickListener(view1 -> {
            int quantity = getInputQuantity();
            // Each tap is capped at 500, but merging in the cart can go higher; for example 300
            // already in the cart plus 300 added gives 600.
            if (quantity < 500) {
                quantity++;
                tvQuantity.setText(String.valueOf(quantity));
            }
        });

        btnAddToCart.setOnClickListener(view1 -> {
            // The cart is looked up by productId; for example, 2 in the cart plus an input of 3
            // passes a new GCCart with quantity 5 to addItem.
            GCCart existingItem = GCCart.itemExistInCart(productId);
            if (existingItem == null) {
                GCCart.addItem(new GCCart(productId, getInputQuantity(), productInfo.getGcValue(), productInfo.getProductName(), productInfo.getProductImageURL()));
            } else {
                int updatedQuantity = existingItem.getGcQuantity() + getInputQuantity();
                GCCart.addItem(new GCCart(productId, updatedQuantity, productInfo.getGcValue(), productInfo.getProductName(), productInfo.getProductImageURL()));
            }
            // The whole cart list is persisted after every add, not just the changed entry.
            PreferencesUtils.saveGCCartItems(GCCart.cartItems);

            showAlertDialog(getString(R.string.msg_added_to_cart_title), getString(R.string.msg_req_for_checkout));

            restoreFragmentTitle();
        });
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
    }

    public final void showShimmerView(boolean show) {
        // Exactly one of the placeholder and the content is visible at a time.
        if (show) {
            shimmerView.setVisibility(View.VISIBLE);
            productInfoView.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            productInfoView.setVisibility(View.VISIBLE);
        }
    }
}
