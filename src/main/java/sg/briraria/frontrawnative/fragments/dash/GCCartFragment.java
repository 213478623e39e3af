/*
 * Shows the shared GCCart as a list with a total and a checkout button, or an empty section when
 * the cart has no items. The adapter starts empty and is filled from GCCart.cartItems in
 * refreshFragment. Edits reported through onCartChanged, and swipes handled by
 * GCCartSwipeRemoveCallback, save the cart with PreferencesUtils and redraw the total section.
 * Both the empty-cart text and the add-more link send the user back to product selection through
 * callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.adapters.GCCartAdapter;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class GCCartFragment extends BaseDashFragment implements GCCartAdapter.GCCartListener {

    public Button btnProceedPayment;
    public GCCartAdapter adapter;
    public RecyclerView rvCart;
    public TextView txtTotal, txtAddMoreProducts;
    public View sectionEmpty, txtEmptyCart;

    public GCCartFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    public void bindViews(View view) {
        btnProceedPayment = view.findViewById(R.id.btn_proceed_payment);
        rvCart = view.findViewById(R.id.rv_cart);
        txtTotal = view.findViewById(R.id.txt_total_cart);
        sectionEmpty = view.findViewById(R.id.section_empty);
        txtEmptyCart = view.findViewById(R.id.txt_empty_cart);
        txtAddMoreProducts = view.findViewById(R.id.txt_add_more_products);
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_cart);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        txtAddMoreProducts.setOnClickListener(v -> {
            callback.onAddMoreProductsSelected(this);
        });
        txtEmptyCart.setOnClickListener(v -> {
            callback.onAddMoreProductsSelected(this);
        });
        adapter = new GCCartAdapter(new ArrayList<>(), this);
        rvCart.setAdapter(adapter);
        // Swiping a row removes it through GCCartSwipeRemoveCallback.
        GCCartSwipeRemoveCallback itemTouchHelperCallback = new GCCartSwipeRemoveCallback(this, getContext());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(rvCart);
        // Draws the totals once after creation. refreshFragment only reloads the list, so later
        // total updates come from onCartChanged or the swipe callback.
        refreshTotalSection();
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // The adapter's list is rebuilt from GCCart.cartItems on each refresh, not merged, so it
        // mirrors the shared cart. Because it was just cleared, size below is 0 and the range
        // insert covers the whole cart.
        adapter.gcCartItems.clear();
        adapter.notifyDataSetChanged();
        List<GCCartItem> cartItems = GCCart.cartItems;
        int size = adapter.gcCartItems.size();
        adapter.gcCartItems.addAll(cartItems);
        adapter.notifyItemRangeInserted(size, cartItems.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads GCCart directly, so the total is right even before the adapter is filled. With items,
     * the sum is formatted by StringUtils.getAmount with an empty second argument, and the proceed
     * listener is attached again on each call. With none, the empty section replaces the total,
     * the button and the add-more link.
     */
    public final void refreshTotalSection() {
        if (GCCart.cartItems.size() > 0) {
            txtTotal.setText(getString(R.string.txt_gc_total, StringUtils.getAmount(GCCart.getCartTotal(), "")));
            btnProceedPayment.setOnClickListener(v -> {
                callback.onCheckOutSelected();
            });
            sectionEmpty.setVisibility(View.GONE);
            txtAddMoreProducts.setVisibility(View.VISIBLE);
            txtTotal.setVisibility(View.VISIBLE);
            btnProceedPayment.setVisibility(View.VISIBLE);
        } else {
            sectionEmpty.setVisibility(View.VISIBLE);
            txtAddMoreProducts.setVisibility(View.GONE);
            txtTotal.setVisibility(View.GONE);
            btnProceedPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartChanged() {
        // Saves the whole shared cart list first, then recomputes the total and visibility from
        // the same list.
        PreferencesUtils.saveGCCartItems(GCCart.cartItems);
        refreshTotalSection();
    }

}
