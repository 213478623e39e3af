/*
 * Shows tree search hits as rows of name and account number, inflated from item_search_tree and
 * filled from searchResultList. It reports the tapped GenealogyTreeData to the
 * SearchResultListener given at construction. The list starts empty and is public, so the owner
 * fills or replaces it, and the row count follows its current size.
 */
package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;

/**
 * Members found by a tree search; a tap goes to the listener.
 */
public class SearchTreeAdapter extends RecyclerView.Adapter<SearchTreeAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the owner adds results.
     */
    public List<GenealogyTreeData> searchResultList = new ArrayList<>();
    public SearchResultListener listener;

    public SearchTreeAdapter(SearchResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GenealogyTreeData data = searchResultList.get(position);
        holder.txtName.setText(data.getChildName());
        holder.txtAccountNo.setText(data.getAccountNo());
        // The lambda captures this row's data, not its position, so a recycled holder that is
        // bound again gets a listener for its new item.
        holder.itemView.setOnClickListener(v -> listener.onSearchResultSelected(data));
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }

    public interface SearchResultListener {
        void onSearchResultSelected(GenealogyTreeData data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtName, txtAccountNo;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
            txtAccountNo = view.findViewById(R.id.txt_account_no);
        }
    }
}
