package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Read-only rows of GC cart items: name, quantity and GC value.
 */
public class GCCartListAdapter extends RecyclerView.Adapter<GCCartListAdapter.ViewHolder> {

    public List<GCCartItem> gcCartItems;

    public GCCartListAdapter(List<GCCartItem> gcCartItems) {
        this.gcCartItems = gcCartItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GCCartItem item = gcCartItems.get(position);
        holder.txtName.setText(item.product.getProductName());
        holder.txtQuantity.setText("x " + item.quantity);
        holder.txtPrice.setText(StringUtils.getAmount(item.product.getGcValue() * item.quantity, "GC"));
    }

    @Override
    public int getItemCount() {
        return gcCartItems == null ? 0 : gcCartItems.size();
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
