/*
 * Shows cart products as read-only rows of name, quantity and price, inflated from
 * item_order_line. There is no listener and no click handling, and the list is only read, never
 * changed.
 */
package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.getcartproducts.CartProduct;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Read-only rows of cart products: name, quantity and price.
 */
public class ConformationListItemAdapter extends RecyclerView.Adapter<ConformationListItemAdapter.ViewHolder> {

    public List<CartProduct> cartProducts;

    public ConformationListItemAdapter(List<CartProduct> cartProducts) {
        this.cartProducts = cartProducts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartProduct product = cartProducts.get(position);
        holder.txtName.setText(product.getProductName());
        // The quantity gets an "x " prefix, so 3 shows as "x 3".
        holder.txtQuantity.setText("x " + product.getQuantity());
        // Uses the same total and currency formatting as CartProductAdapter rows, so both screens
        // show a line's price alike.
        holder.txtPrice.setText(StringUtils.getAmount(product.getFinalTotalPrice(), product.getCurrency()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, the same as an empty list, so onBindViewHolder is never
        // reached and cannot fail on it.
        return cartProducts == null ? 0 : cartProducts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtQuantity, txtPrice;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_line_name);
            txtQuantity = view.findViewById(R.id.txt_line_quantity);
            txtPrice = view.findViewById(R.id.txt_line_price);
        }
    }
}
