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

import sg.briraria.frontrawnative.api.responses.loadgcproducts.GCProduct;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Rows of the GC products: picture, name and GC value; a tap selects the product.
 */
public class GCProductListAdapter extends RecyclerView.Adapter<GCProductListAdapter.ViewHolder> {

    public List<GCProduct> products;
    public GCProductListener listener;

    public GCProductListAdapter(List<GCProduct> products, GCProductListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gc_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GCProduct product = products.get(position);
        holder.txtName.setText(product.getProductName());
        holder.txtValue.setText(StringUtils.getAmount(product.getGcValue(), "GC"));
        FcmExecutors.loadImage(product.getProductImageURL(), holder.imgProduct);
        holder.itemView.setOnClickListener(v -> listener.onGCProductSelected(product));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgProduct;
        public TextView txtName, txtValue;

        public ViewHolder(View view) {
            super(view);
            imgProduct = view.findViewById(R.id.img_product);
            txtName = view.findViewById(R.id.txt_product_name);
            txtValue = view.findViewById(R.id.txt_gc_value);
        }
    }

    /** Told which product was tapped. */
    public interface GCProductListener {
        void onGCProductSelected(GCProduct product);
    }
}
