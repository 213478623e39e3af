/*
 * Builds a one-item add-to-cart request from ProductInfoFragment's productId, productPrice and
 * entered quantity. It fills in the user id, country and access token from PreferencesUtils, then
 * sends the request through APIHelper with the fragment's apiRequests. The progress indicator is
 * shown before the request is built, so the response side is where it can be hidden again.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCart;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCartRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class ProductInfoFragmentAddToCartClickListener implements View.OnClickListener{

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentAddToCartClickListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The response is handled by AddToCartResponseCallback, which is given the same fragment.
        fragment.showProgress();
        AddToCart addToCart = new AddToCart();
        // The user id and country both come from stored login data, so this expects a saved login;
        // getLoginData is read once for each.
        addToCart.setUniqueId(PreferencesUtils.getLoginData().userUniqueId);
        addToCart.setProductId(fragment.productId);
        addToCart.setPrice(fragment.productPrice);
        addToCart.setQuantity(fragment.getInputQuantity());
        // The item is sent as a direct purchase from the product screen, not as an item moved from
        // the cart, and as active.
        addToCart.setBroughtFromCart(false);
        addToCart.setInactive(false);
        addToCart.setCountryId(PreferencesUtils.getLoginData().countryId);
        AddToCartRequest request = new AddToCartRequest();
        // The request takes an array, here with exactly one element.
        request.setAddToCarts(new AddToCart[]{addToCart});
        request.setAccessToken(PreferencesUtils.getAccessToken());
        APIHelper.addToCart(fragment.apiRequests, request, new ProductInfoFragment.AddToCartResponseCallback(fragment));
    }
}
