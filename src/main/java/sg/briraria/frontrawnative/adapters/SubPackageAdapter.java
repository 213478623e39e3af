/*
 * Lists the sub-packages of a package as rows of a name and a formatted price, inflated from
 * item_sub_package, and passes the tapped SubPackage to the SubPackageListener. When the parent
 * package is set, its name prefixes each row's name. The list passed at construction is the one
 * shown, and updateList edits it in place.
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

import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;
import sg.briraria.frontrawnative.api.responses.subpackagesinfo.SubPackage;
import sg.briraria.frontrawnative.listeners.SubPackageListener;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Sub-packages of one package with their price; a tap picks the sub-package.
 */
public class SubPackageAdapter extends RecyclerView.Adapter<SubPackageAdapter.ViewHolder> {
    public List<SubPackage> subPackages;
    public Package aPackage;
    public SubPackageListener listener;

    public SubPackageAdapter(List<SubPackage> subPackages, Package aPackage, SubPackageListener listener) {
        this.subPackages = subPackages;
        this.aPackage = aPackage;
        this.listener = listener;
    }

    /**
     * Empties and refills the held list object rather than swapping it, so whoever passed that
     * list at construction sees the new items too.
     */
    public void updateList(List<SubPackage> list) {
        subPackages.clear();
        subPackages.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubPackage subPackage = subPackages.get(position);
        // With a parent package, a row reads "P - S" for package name P and sub-package name S;
        // with aPackage null, only S shows.
        holder.txtName.setText(aPackage == null ? subPackage.getSubPackageName()
                : aPackage.getPackageName() + " - " + subPackage.getSubPackageName());
        holder.txtPrice.setText(StringUtils.getAmount(subPackage.getPrice()));
        // The click captures the bound SubPackage, so the listener gets the item this row was last
        // bound to.
        holder.itemView.setOnClickListener(v -> listener.onSubPackageSelected(subPackage));
    }

    @Override
    public int getItemCount() {
        return subPackages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtName, txtPrice;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_sub_package_name);
            txtPrice = view.findViewById(R.id.txt_sub_package_price);
        }
    }
}
