package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.orderdetailinfo.ProductDetail;

/**
 * Product lines of one order: name and quantity.
 */
public class OrderDetailProductListAdapter extends RecyclerView.Adapter<OrderDetailProductListAdapter.ViewHolder> {
    public List<ProductDetail> productList;

    public OrderDetailProductListAdapter(List<ProductDetail> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetail product = productList.get(position);
        holder.txtProductName.setText(product.getProductName());
        holder.txtQuantity.setText("x" + product.getQuantity());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtProductName, txtQuantity;

        public ViewHolder(View view) {
            super(view);
            txtProductName = view.findViewById(R.id.txt_product_name);
            txtQuantity = view.findViewById(R.id.txt_quantity);
        }
    }
}
