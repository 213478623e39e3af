package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCart;
import sg.briraria.frontrawnative.api.requests.addtocart.AddToCartRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Sends the shown product, with the entered quantity, as a one-item add-to-cart request.
 */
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
        // The response is handled by _AddToCartResponseCallback, which is given the same fragment.
        fragment.showProgress();
        final AddToCart _addToCart;
        final AddToCart[] _addToCartArray;
        final AddToCartRequest _request;
        _addToCart = new AddToCart();
        // Login data is read twice: once for the user id and once for the country id.
        _addToCart.setUniqueId(PreferencesUtils.getLoginData().userUniqueId);
        _addToCart.setProductId(fragment.productId);
        _addToCart.setPrice(fragment.productPrice);
        _addToCart.setQuantity(fragment.getInputQuantity());
        // Marks the item as added from the product page rather than from the cart, and as active.
        _addToCart.setBroughtFromCart(false);
        _addToCart.setInactive(false);
        _addToCart.setCountryId(PreferencesUtils.getLoginData().countryId);
        // The request takes an array, and here it always holds exactly one item.
        _addToCartArray = new AddToCart[]{_addToCart};
        _request = new AddToCartRequest();
        _request.setAddToCarts(_addToCartArray);
        _request.setAccessToken(PreferencesUtils.getAccessToken());
        APIHelper.addToCart(fragment.apiRequests, _request, new ProductInfoFragment._AddToCartResponseCallback(fragment));
    }
}
