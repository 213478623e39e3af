/*
 * Shows one product fetched by id, with a quantity field and controls for add to cart, cart and
 * wishlist. onCreate reads "productId" from the arguments, and onViewCreated wires the buttons,
 * disables add to cart and the wishlist box and requests the product info. showProduct fills the
 * views, picks the member or non-member price and enables the controls again. Add to cart asks
 * anonymous users to log in first and otherwise defers to its listener. AddToCartResponseCallback
 * reports the outcome and then asks the host to refresh its menu items. The listeners read state
 * through the public fields.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ProductInfoRequest;
import sg.briraria.frontrawnative.api.responses.AddToCartResponse;
import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoData;
import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoResponse;
import sg.briraria.frontrawnative.entities.WishList;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * One product (argument "productId"): quantity 1 to 200, add to cart, wishlist toggle.
 */
public class ProductInfoFragment extends BaseDashFragment {

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int productId;
    /**
     * The price for this user, set by showProduct; 0 until then.
     */
    public double productPrice;
    /**
     * The wishlist's own copy when the product is already saved there, otherwise the loaded data;
     * see showProduct.
     */
    public ProductInfoData productInfo;

    public ImageView imgProduct;
    public TextView txtName, txtDescription, txtPrice;
    public CheckBox chkWishlist;
    public EditText tvQuantity;
    public Button btnDecrease, btnIncrease, btnAddToCart, btnCart, btnWishlist;

    /**
     * Puts the id under the same key that onCreate reads.
     */
    public static ProductInfoFragment newInstance(int productId) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_product_info;
    }

    @Override
    public String getTitle() {
        return getString(R.string.product_detail);
    }

    @Override
    public void bindViews(View view) {
        imgProduct = view.findViewById(R.id.img_product);
        txtName = view.findViewById(R.id.txt_product_name);
        txtDescription = view.findViewById(R.id.txt_product_description);
        txtPrice = view.findViewById(R.id.txt_product_price);
        chkWishlist = view.findViewById(R.id.chk_wishlist);
        tvQuantity = view.findViewById(R.id.edt_quantity);
        btnDecrease = view.findViewById(R.id.btn_decrease);
        btnIncrease = view.findViewById(R.id.btn_increase);
        btnAddToCart = view.findViewById(R.id.btn_add_to_cart);
        btnCart = view.findViewById(R.id.btn_cart);
        btnWishlist = view.findViewById(R.id.btn_wishlist);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            productId = mArguments.getInt("productId");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        btnDecrease.setOnClickListener(new ProductInfoFragmentQuantityDecreaseListener(this));
        btnIncrease.setOnClickListener(new ProductInfoFragmentQuantityIncreaseListener(this));
        View.OnClickListener addToCart = new ProductInfoFragmentAddToCartClickListener(this);
        // The guest check wraps the listener, so the add-to-cart listener itself is reached only
        // by logged-in users.
        btnAddToCart.setOnClickListener(v -> {
            if (PreferencesUtils.isAnonymousUser())
                showLoginDialog();
            else
                addToCart.onClick(v);
        });
        btnCart.setOnClickListener(new ProductInfoFragmentCartClickListener(this));
        btnWishlist.setOnClickListener(new ProductInfoFragmentWishlistClickListener(this));
        // Both controls stay disabled until showProduct has data, so nothing can be added or
        // wishlisted before the product info exists.
        btnAddToCart.setEnabled(false);
        chkWishlist.setEnabled(false);

        showProgress();
        ProductInfoRequest request = new ProductInfoRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setProductId(productId);
        // Country 0 is sent when there is no saved login.
        request.setCountryId(PreferencesUtils.getLoginData() != null ? PreferencesUtils.getLoginData().countryId : 0);
        // The handle that enqueueWithRetry returns is kept in apiRequests.
        apiRequests.add(APIHelper.enqueueWithRetry(APIHelper.service.productInfo(APIHelper._token, request),
                new APICallback<ProductInfoResponse>() {
                    @Override
                    public void onCallSuccess(ProductInfoResponse response) {
                        hideProgress();
                        // Only the first element of the info array is shown; a null or empty array
                        // is handled like a refusal.
                        if (response.success && response.getGetProductInfo() != null && response.getGetProductInfo().length > 0) {
                            showProduct(response.getGetProductInfo()[0]);
                        } else {
                            handleGenericMessage(response);
                        }
                    }

                    @Override
                    public void onCallFailed(Throwable t) {
                        hideProgress();
                        // After a failure the add-to-cart button and the wishlist box stay
                        // disabled.
                        showToast(R.string.unable_to_load_data);
                        AppLogHelper.printStackTrace(t);
                    }
                }));
    }

    public final void showProduct(ProductInfoData data) {
        // A guest, with no login data, always gets the non-member price.
        boolean isMember = PreferencesUtils.getLoginData() != null && PreferencesUtils.getLoginData().isFrontrowMember;
        // the wishlist holds the product saved before, which need not be this very object
        productInfo = data;
        // Matching by id makes productInfo the wishlist's own object, so the contains() check
        // below and later wishlist changes act on the saved entry. A saved product 42, for
        // example, replaces the freshly loaded product 42.
        for (ProductInfoData saved : WishList.wishlistProducts) {
            if (saved.getProductId() == data.getProductId())
                productInfo = saved;
        }
        // Example: member price 80 and non-member price 100 give 80 for a member and 100 for
        // anyone else.
        productPrice = isMember ? data.getMemberPrice() : data.getNonMemberPrice();
        txtName.setText(data.getProductName());
        txtDescription.setText(data.getShortDescription());
        txtPrice.setText(StringUtils.getAmount(productPrice));
        FcmExecutors.loadImage(data.getProductImageURL(), imgProduct);
        chkWishlist.setChecked(WishList.wishlistProducts.contains(productInfo));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        chkWishlist.setOnCheckedChangeListener(new ProductInfoFragmentWishlistCheckedListener(this));
        // Guests see the wishlist state but cannot change it.
        chkWishlist.setEnabled(!PreferencesUtils.isAnonymousUser());
        btnAddToCart.setEnabled(true);
    }

    /** The typed quantity; 0 when the field holds no number. */
    public int getInputQuantity() {
        try {
            // Example: "12" gives 12, and "" or "abc" gives 0.
            return Integer.parseInt(tvQuantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Result of adding the product to the cart.
     */
    public static class AddToCartResponseCallback implements APICallback<AddToCartResponse> {
        /**
         * Held explicitly because the nested class is static and has no outer instance.
         */
        private final ProductInfoFragment fragment;

        public AddToCartResponseCallback(ProductInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallSuccess(AddToCartResponse response) {
            fragment.hideProgress();
            if (response.success) {
                fragment.showToast(R.string.added_to_cart);
                // The callback is checked first, since it may be null. The host then rebuilds its
                // menu items after the cart has changed.
                if (fragment.callback != null)
                    fragment.callback.refreshMenuItems();
            } else {
                fragment.handleGenericMessage(response);
            }
        }

        @Override
        public void onCallFailed(Throwable t) {
            fragment.hideProgress();
            // A failure shows a generic toast instead of the server's message.
            fragment.showToast(R.string.unable_to_proceed_your_request);
            AppLogHelper.printStackTrace(t);
        }
    }
}
