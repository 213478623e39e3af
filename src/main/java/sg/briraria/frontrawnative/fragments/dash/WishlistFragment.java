package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.adapters.ProductListAdapter;
import sg.briraria.frontrawnative.entities.WishList;

/**
 * The products the user wished for; a tap opens the product info.
 */
public class WishlistFragment extends BaseDashFragment implements ProductListAdapter.ProductClickListener {

    public Button btnBack;
    public TextView txtEmpty;
    public RecyclerView rvWishlist;
    public ProductListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_wishlist;
    }

    @Override
    public String getTitle() {
        return getString(R.string.wishlist_title);
    }

    @Override
    public void bindViews(View view) {
        btnBack = view.findViewById(R.id.btn_back);
        txtEmpty = view.findViewById(R.id.txt_empty);
        rvWishlist = view.findViewById(R.id.rv_wishlist);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        btnBack.setOnClickListener(new WishlistFragmentOnClickListener(this));
        adapter = new ProductListAdapter(WishList.wishlistProducts, this);
        rvWishlist.setAdapter(adapter);
        txtEmpty.setVisibility(WishList.wishlistProducts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            txtEmpty.setVisibility(WishList.wishlistProducts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onProductClicked(int productId) {
        callback.showFragment(ProductInfoFragment.newInstance(productId), ProductInfoFragment.class.getSimpleName());
    }
}
