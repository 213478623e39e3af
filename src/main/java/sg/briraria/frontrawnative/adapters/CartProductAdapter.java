/*
 * Shows cart lines as rows with the product name, the formatted total and the quantity, and turns
 * button taps into listener calls. The adapter never changes a quantity or removes a line itself;
 * it passes the requested value to the listener and leaves the list and display as they are until
 * the owner updates them and notifies. The 1 to 200 bounds live only in the click handlers.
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
 * Rows of the product cart with - and + for the quantity (1 to 200) and remove; the listener
 * changes the line on the server.
 */
public class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.ViewHolder> {

    /**
     * Held as given, not copied, so changes the owner makes show after a notify call.
     */
    public List<CartProduct> cartProducts;
    public CartListener listener;

    public CartProductAdapter(List<CartProduct> cartProducts, CartListener listener) {
        this.cartProducts = cartProducts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartProduct product = cartProducts.get(position);
        holder.txtName.setText(product.getProductName());
        // Formatting is left to StringUtils.getAmount, which receives the line total and its
        // currency.
        holder.txtPrice.setText(StringUtils.getAmount(product.getFinalTotalPrice(), product.getCurrency()));
        holder.txtQuantity.setText(String.valueOf(product.getQuantity()));
        // The lambda captures the product bound here and reads its quantity when tapped; a rebind
        // replaces the handler, so a reused row acts on its newest product.
        holder.btnDecrement.setOnClickListener(v -> {
            // Only quantities above 1 step down, so 3 asks for 2 while a tap at 1 does nothing;
            // removal goes through btnRemove instead.
            if (product.getQuantity() > 1)
                listener.onQuantityChanged(product, product.getQuantity() - 1);
        });
        holder.btnIncrement.setOnClickListener(v -> {
            // 199 asks for 200, and a tap at 200 is ignored.
            if (product.getQuantity() < 200)
                listener.onQuantityChanged(product, product.getQuantity() + 1);
        });
        // The removal request goes to the listener, and the row stays until the owner updates the
        // list.
        holder.btnRemove.setOnClickListener(v -> listener.onRemoveClicked(product));
    }

    @Override
    public int getItemCount() {
        return cartProducts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtPrice, txtQuantity;
        public View btnDecrement, btnIncrement, btnRemove;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_product_name);
            txtPrice = view.findViewById(R.id.txt_product_price);
            txtQuantity = view.findViewById(R.id.txt_quantity);
            btnDecrement = view.findViewById(R.id.btn_decrement);
            btnIncrement = view.findViewById(R.id.btn_increment);
            btnRemove = view.findViewById(R.id.btn_remove_item);
        }
    }

    /** Told when a line's quantity is changed or the line is removed. */
    public interface CartListener {
        /**
         * Receives the quantity one step from the current value, never the product already
         * changed.
         */
        void onQuantityChanged(CartProduct product, int quantity);

        void onRemoveClicked(CartProduct product);
    }
}
