package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import java.util.List;

import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Rows of the GC cart with - and + for the quantity (1 to 500). The rows are the cart's own
 * items, so a change shows in GCCart.cartItems; the listener is then told.
 */
public class GCCartAdapter extends RecyclerView.Adapter<GCCartAdapter.ViewHolder> {

    public List<GCCartItem> gcCartItems;
    public GCCartListener listener;

    public GCCartAdapter(List<GCCartItem> gcCartItems, GCCartListener listener) {
        this.gcCartItems = gcCartItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gc_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GCCartItem item = gcCartItems.get(position);
        holder.txtName.setText(item.product.getProductName());
        holder.txtValue.setText(StringUtils.getAmount(item.product.getGcValue(), "GC"));
        holder.txtQuantity.setText(String.valueOf(item.quantity));
        FcmExecutors.loadImage(item.product.getProductImageURL(), holder.imgProduct);
        holder.btnDecrement.setOnClickListener(v -> changeQuantity(item, -1));
        holder.btnIncrement.setOnClickListener(v -> changeQuantity(item, 1));
    }

    private void changeQuantity(GCCartItem item, int change) {
        int quantity = item.quantity + change;
        if (quantity < 1 || quantity > 500)
            return;
        item.setQuantity(quantity);
        notifyDataSetChanged();
        listener.onCartChanged();
    }

    @Override
    public int getItemCount() {
        return gcCartItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgProduct;
        public TextView txtName, txtValue, txtQuantity;
        public View btnDecrement, btnIncrement;

        public ViewHolder(View view) {
            super(view);
            imgProduct = view.findViewById(R.id.img_product);
            txtName = view.findViewById(R.id.txt_product_name);
            txtValue = view.findViewById(R.id.txt_gc_value);
            txtQuantity = view.findViewById(R.id.txt_quantity);
            btnDecrement = view.findViewById(R.id.btn_decrement);
            btnIncrement = view.findViewById(R.id.btn_increment);
        }
    }

    /** Told when a row's quantity changed. */
    public interface GCCartListener {
        void onCartChanged();
    }
}
