package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.getgcreport.GCReportData;

/**
 * Rows of the GC passbook: who the GC went to, the voucher, the points and the dates.
 */
public class GCReportAdapter extends RecyclerView.Adapter<GCReportAdapter.ViewHolder> {

    public List<GCReportData> gcReportList;

    public GCReportAdapter(List<GCReportData> gcReportList) {
        this.gcReportList = gcReportList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gc_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GCReportData data = gcReportList.get(position);
        holder.txtName.setText(data.sharedToName);
        holder.txtVoucher.setText(data.voucherId);
        holder.txtPoints.setText(String.valueOf(data.gcPoints));
        holder.txtDate.setText(data.sharedOn);
        holder.txtUsed.setText(data.voucherUsed);
    }

    @Override
    public int getItemCount() {
        return gcReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtVoucher, txtPoints, txtDate, txtUsed;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_shared_to);
            txtVoucher = view.findViewById(R.id.txt_voucher_id);
            txtPoints = view.findViewById(R.id.txt_gc_points);
            txtDate = view.findViewById(R.id.txt_shared_on);
            txtUsed = view.findViewById(R.id.txt_voucher_used);
        }
    }
}
