package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.BaseProductItem;
import sg.briraria.frontrawnative.api.responses.productinfo.ProductInfoData;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Product rows (name and price) of the product list (BaseProductItem) or the wishlist
 * (ProductInfoData); a tap gives the product id to the listener.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    public List<?> products;
    public ProductClickListener listener;

    public ProductListAdapter(List<?> products, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = products.get(position);
        int productId;
        if (item instanceof BaseProductItem) {
            BaseProductItem product = (BaseProductItem) item;
            productId = product.getProductId();
            holder.txtName.setText(product.getProductName());
            holder.txtPrice.setText(StringUtils.getAmount(product.getPrice()));
        } else {
            ProductInfoData product = (ProductInfoData) item;
            productId = product.getProductId();
            holder.txtName.setText(product.getProductName());
            holder.txtPrice.setText(StringUtils.getAmount(product.getMemberPrice()));
        }
        holder.itemView.setOnClickListener(v -> listener.onProductClicked(productId));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface ProductClickListener {
        void onProductClicked(int productId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtName, txtPrice;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_product_name);
            txtPrice = view.findViewById(R.id.txt_product_price);
        }
    }
}
