package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Read-only rows of GC cart items: name, quantity and GC value (the rows of
 * ConformationListItemAdapter).
 */
public class GCCartListAdapter extends RecyclerView.Adapter<ConformationListItemAdapter.ViewHolder> {

    public List<GCCartItem> gcCartItems;

    public GCCartListAdapter(List<GCCartItem> gcCartItems) {
        this.gcCartItems = gcCartItems;
    }

    @NonNull
    @Override
    public ConformationListItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConformationListItemAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConformationListItemAdapter.ViewHolder holder, int position) {
        GCCartItem item = gcCartItems.get(position);
        holder.txtName.setText(item.product.getProductName());
        holder.txtQuantity.setText("x " + item.quantity);
        holder.txtPrice.setText(StringUtils.getAmount(item.product.getGcValue() * item.quantity, "GC"));
    }

    @Override
    public int getItemCount() {
        return gcCartItems == null ? 0 : gcCartItems.size();
    }
}
