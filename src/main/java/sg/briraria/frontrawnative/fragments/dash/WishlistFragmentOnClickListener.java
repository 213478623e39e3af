/*
 * Returns from the wishlist to the previous screen by asking the host to pop the last fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class WishlistFragmentOnClickListener implements View.OnClickListener {
    public final WishlistFragment fragment;

    public WishlistFragmentOnClickListener(WishlistFragment wishlistFragment) {
        this.fragment = wishlistFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.callback.popLastFragment();
    }
}
