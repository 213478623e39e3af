/*
 * Removes a swiped cart row from both the adapter's list and the shared GCCart and saves the cart.
 * It then redraws the fragment's list and total and confirms with a toast.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.RecyclerItemTouchHelper;

public class GCCartSwipeRemoveCallback extends RecyclerItemTouchHelper {
    public final GCCartFragment cartFragment;

    public GCCartSwipeRemoveCallback(GCCartFragment fragment, Context context) {
        super(context);
        cartFragment = fragment;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The item is read before the adapter removal so the same object can then be removed from
        // GCCart.cartItems. That removal works by equality, not by position.
        GCCartItem removedCartItem = cartFragment.adapter.gcCartItems.get(position);
        cartFragment.adapter.gcCartItems.remove(position);
        GCCart.cartItems.remove(removedCartItem);
        PreferencesUtils.saveGCCartItems(GCCart.cartItems);
        cartFragment.adapter.notifyDataSetChanged();
        cartFragment.refreshTotalSection();
        cartFragment.showToast(R.string.remove_successfully);
    }

}
