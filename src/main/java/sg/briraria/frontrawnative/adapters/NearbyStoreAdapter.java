package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresData;

/**
 * Rows of stores: branch, address, phone and opening hours.
 */
public class NearbyStoreAdapter extends RecyclerView.Adapter<NearbyStoreAdapter.ViewHolder> {
    public List<NearbyStoresData> stores;

    public NearbyStoreAdapter(List<NearbyStoresData> stores) {
        this.stores = stores;
    }

    public void addAll(List<NearbyStoresData> list) {
        stores.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbyStoresData store = stores.get(position);
        holder.txtBranch.setText(store.getBranch());
        holder.txtAddress.setText(store.getAddress1() + "\n" + store.getAddress2() + "\n" + store.getProvince()
                + ", " + store.getCountry() + " " + store.getPostalCode());
        holder.txtPhone.setText(store.getPhoneNo());
        holder.txtTiming.setText(store.getWorkingdays() + " " + store.getTiming());
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtBranch, txtAddress, txtPhone, txtTiming;

        public ViewHolder(View view) {
            super(view);
            txtBranch = view.findViewById(R.id.txt_branch);
            txtAddress = view.findViewById(R.id.txt_address);
            txtPhone = view.findViewById(R.id.txt_phone);
            txtTiming = view.findViewById(R.id.txt_timing);
        }
    }
}
