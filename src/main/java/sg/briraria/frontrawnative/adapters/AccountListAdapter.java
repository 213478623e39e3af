/*
 * Shows a list of SupplementaryAccount objects as RecyclerView rows, each inflated from
 * item_account and filled from one account. The adapter keeps the list it is given rather than a
 * copy, so removeAll and addData change the caller's list too and then redraw every row. The
 * listener is stored, but no shown method calls it.
 */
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

import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;

/**
 * Rows of the supplementary accounts: picture, name, account number and package.
 */
public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null. It must also be
     * mutable, because clear and addAll throw UnsupportedOperationException on a fixed or
     * unmodifiable list.
     */
    public List<SupplementaryAccount> accounts;
    public AccountListener listener;

    public AccountListAdapter(List<SupplementaryAccount> accounts, AccountListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged is given no range, so every row is rebound or dropped, which leaves
     * zero rows here.
     */
    public void removeAll() {
        accounts.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so 3 accounts plus 2 new ones give a count of 5; a null data
     * list makes addAll throw NullPointerException.
     */
    public void addData(List<SupplementaryAccount> data) {
        accounts.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupplementaryAccount account = accounts.get(position);
        holder.txtName.setText(account.getSupplementaryName());
        holder.txtAccountNo.setText(account.getSupplementaryUniqueNo());
        holder.txtPackage.setText(account.getPackageName());
        // The profile image URL and the target view are both handed to FcmExecutors.loadImage,
        // which does the loading.
        FcmExecutors.loadImage(account.getSupplementaryProfileImageURL(), holder.imgProfile);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgProfile;
        public TextView txtName, txtAccountNo, txtPackage;

        public ViewHolder(View view) {
            super(view);
            // Looking the views up once per holder means each bind only sets values on views that
            // were already found.
            imgProfile = view.findViewById(R.id.img_account);
            txtName = view.findViewById(R.id.txt_account_name);
            txtAccountNo = view.findViewById(R.id.txt_account_no);
            txtPackage = view.findViewById(R.id.txt_account_package);
        }
    }

    /** Implemented by the screen that shows the list. */
    public interface AccountListener {
    }
}
