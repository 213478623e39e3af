/*
 * Shows earning passbook entries as read-only rows of member name, credit date, amount and a
 * combined type and source label. The list is used as given, with no listener and no changes.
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

import sg.briraria.frontrawnative.api.responses.earningreport.EarningReportData;

/**
 * Rows of the earning passbook: member, date, amount and where it came from.
 */
public class EarningReportAdapter extends RecyclerView.Adapter<EarningReportAdapter.ViewHolder> {

    public List<EarningReportData> earningReportList;

    public EarningReportAdapter(List<EarningReportData> earningReportList) {
        this.earningReportList = earningReportList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_earning_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EarningReportData data = earningReportList.get(position);
        holder.txtMemberName.setText(data.getMemberName());
        // The date and the amount are set exactly as the entry gives them, with no formatting
        // here.
        holder.txtDate.setText(data.getCreditDate());
        holder.txtAmount.setText(data.getAmount());
        // String concatenation turns a null part into "null", and a type "Bonus" with source
        // "Referral" gives "Bonus - Referral".
        holder.txtSource.setText(data.getAmountType() + " - " + data.getAmountSource());
    }

    @Override
    public int getItemCount() {
        // A null list throws here, because only ConformationListItemAdapter guards against one.
        return earningReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMemberName, txtDate, txtAmount, txtSource;

        public ViewHolder(View view) {
            // Each of the four fields must match an id in item_earning_report, or it stays null
            // and binding throws.
            super(view);
            txtMemberName = view.findViewById(R.id.txt_member_name);
            txtDate = view.findViewById(R.id.txt_credit_date);
            txtAmount = view.findViewById(R.id.txt_amount);
            txtSource = view.findViewById(R.id.txt_amount_source);
        }
    }
}
