package sg.briraria.frontrawnative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderData;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Rows of the user's orders; a tap on a row goes to the listener.
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {
    public List<MyOrderData> orders;
    public OrderListener listener;

    public MyOrdersAdapter(List<MyOrderData> orders, OrderListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    public void addAll(List<MyOrderData> list) {
        orders.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderData order = orders.get(position);
        holder.txtInvoiceNo.setText(holder.itemView.getContext().getString(R.string.row_invoice, order.getInvoiceNo()));
        holder.txtPurchaseDate.setText(order.getPurchaseDate());
        holder.txtPurchaseType.setText(order.getPurchaseType());
        holder.txtQuantity.setText(holder.itemView.getContext().getString(R.string.row_items, order.getQuantity()));
        holder.txtTotalPrice.setText(StringUtils.getAmount(order.getFinalTotalPrice()));
        holder.txtPaymentStatus.setText(order.isPaymentStatus() ? R.string.payment_paid : R.string.payment_pending);
        holder.itemView.setOnClickListener(v -> listener.onOrderSelected(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public interface OrderListener {
        void onOrderSelected(MyOrderData order);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtInvoiceNo, txtPurchaseDate, txtPurchaseType, txtQuantity, txtTotalPrice, txtPaymentStatus;

        public ViewHolder(View view) {
            super(view);
            txtInvoiceNo = view.findViewById(R.id.txt_invoice_no);
            txtPurchaseDate = view.findViewById(R.id.txt_purchase_date);
            txtPurchaseType = view.findViewById(R.id.txt_purchase_type);
            txtQuantity = view.findViewById(R.id.txt_quantity);
            txtTotalPrice = view.findViewById(R.id.txt_total_price);
            txtPaymentStatus = view.findViewById(R.id.txt_payment_status);
        }
    }
}
