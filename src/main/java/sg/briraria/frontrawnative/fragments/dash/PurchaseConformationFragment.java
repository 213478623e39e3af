/*
 * Shows a purchase confirmation summary from a PurchaseInfo plus either a payment response or
 * plain order-id and status strings passed as fragment arguments. onCreate reads the arguments,
 * bindViews looks up the views, and onViewCreated fills them, so purchaseInfo must be in the
 * arguments before the view is created. The layout depends on purchaseInfo.type: "product" and
 * "gcPurchase" list items in the RecyclerView with different adapters, "package" with a positive
 * voucher adds subtotal, voucher and discount rows, and every other case shows only the package
 * name. Shipping type 2 shows the address; any other value shows pick-up and hides it. The shown
 * date and time are the device clock when the view is created.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;
import com.fenrenia.payment.entities.FenreniaPaymentResponse;

import java.util.Calendar;
import java.util.Date;

import sg.briraria.frontrawnative.adapters.ConformationListItemAdapter;
import sg.briraria.frontrawnative.adapters.GCCartListAdapter;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.ShippingAddress;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class PurchaseConformationFragment extends BaseDashFragment {

    /**
     * Required: onViewCreated reads its fields without a null check.
     */
    public PurchaseInfo purchaseInfo;
    public Button btnMyOrders;
    public TextView txtOrderID, txtDate, txtTime, txtAmount, txtPaymentStatus, txtShippingType, txtShippingAddress, txtPurchaseType,
            txtShippingCharges, labelShippingCharges, txtTitleInvoiceNo, txtInvoice;
    public Button btnContinueShopping;
    public RecyclerView listProduct;
    /**
     * When present, its status and merchant order id take priority over paymentStatus and orderID.
     */
    public FenreniaPaymentResponse paymentResponse;
    public ConformationListItemAdapter adapter;
    public GCCartListAdapter gcAdapter;
    public String orderID;
    public String paymentStatus;
    public TextView txtVoucherValue;
    public TextView txtDiscountApplied;
    public TextView labelVoucherValue;
    public TextView labelDiscountApplied;
    public TextView labelAmount;
    public TextView labelAddressType;
    public TextView txtLabelNumberOfItems;
    /**
     * Optional; the invoice row appears only when StringUtils.isValidText accepts this value.
     */
    public String invoiceNo;


    @Override
    public int getLayout() {
        return R.layout.fragment_purchase_conformation;
    }

    @Override
    public String getTitle() {
        return getString(R.string.purchase_details);
    }

    @Override
    public void bindViews(View view) {
        txtOrderID = view.findViewById(R.id.txt_id_conformation);
        txtPurchaseType = view.findViewById(R.id.txt_purchase_type_conformation);
        txtLabelNumberOfItems = view.findViewById(R.id.txt_label_no_of_items);
        txtDate = view.findViewById(R.id.txt_date_conformation);
        txtTime = view.findViewById(R.id.txt_time_conformation);
        txtAmount = view.findViewById(R.id.txt_amount_conformation);
        TextView txtOrderStatus = view.findViewById(R.id.txt_order_status_conformation);
        txtPaymentStatus = view.findViewById(R.id.txt_payment_status_conformation);
        txtShippingType = view.findViewById(R.id.txt_shipping_type_conformation);
        txtShippingAddress = view.findViewById(R.id.txt_shipping_adddress_conformation);
        btnMyOrders = view.findViewById(R.id.btn_my_orders_conformation);
        btnContinueShopping = view.findViewById(R.id.btn_continue_shopping_conformation);
        listProduct = view.findViewById(R.id.rv_product_list_conformation);
        txtTitleInvoiceNo = view.findViewById(R.id.txt_title_invoice_no);
        TextView labelInvoice = view.findViewById(R.id.label_invoice);
        txtInvoice = view.findViewById(R.id.txt_invoice_no);
        labelAddressType=view.findViewById(R.id.label_address_type);
        labelShippingCharges = view.findViewById(R.id.label_shipping_charge);
        txtShippingCharges = view.findViewById(R.id.txt_shipping_charge);
        labelAmount = view.findViewById(R.id.label_amount);
        txtVoucherValue = view.findViewById(R.id.txt_voucher_value);
        labelVoucherValue = view.findViewById(R.id.label_voucher_value);
        txtDiscountApplied = view.findViewById(R.id.txt_discount_applied);
        labelDiscountApplied = view.findViewById(R.id.label_discount_applied);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those used by the code that opens this screen; without arguments every
        // field stays null.
        if (getArguments() != null) {
            purchaseInfo = (PurchaseInfo) getArguments().getSerializable("purchase_info");
            paymentResponse = (FenreniaPaymentResponse) getArguments().getSerializable("payment_info");
            orderID = getArguments().getString("order_id");
            paymentStatus = getArguments().getString("payment_status");
            invoiceNo = getArguments().getString("invoiceNo");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        // Voucher and discount rows start hidden, and only the voucher branches for "gcPurchase"
        // and "package" show them again.
        labelVoucherValue.setVisibility(View.GONE);
        txtVoucherValue.setVisibility(View.GONE);
        labelDiscountApplied.setVisibility(View.GONE);
        txtDiscountApplied.setVisibility(View.GONE);
        // Default amount label and values; the "gcPurchase" and "package" branches overwrite them.
        labelAmount.setText(getString(R.string.hint_amount));
        // Taken from the device clock at display time, not from the order or the payment response.
        Date date = Calendar.getInstance().getTime();
        txtAmount.setText(StringUtils.getAmount(purchaseInfo.price));
        txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges));
        txtDate.setText(DateUtils.formatDate(date));
        txtTime.setText(DateUtils.timeFormatter.format(date != null ? date : new Date()));
        ShippingAddress shippingAddress = purchaseInfo.shippingAddress;
        // Order id and status come from the payment response when it exists, otherwise from the
        // plain argument strings.
        if (paymentResponse != null) {
            txtPaymentStatus.setText(paymentResponse.getStatus());
            txtOrderID.setText(paymentResponse.getMerchantOrderid());
        } else {
            txtPaymentStatus.setText(paymentStatus);
            txtOrderID.setText(orderID);
        }
        // With no valid invoice number, both the title and the value are hidden; otherwise only
        // the title visibility is set here.
        if(StringUtils.isValidText(invoiceNo)){
            txtInvoice.setText(invoiceNo);
            txtTitleInvoiceNo.setVisibility(View.VISIBLE);
        }else {
            txtTitleInvoiceNo.setVisibility(View.GONE);
            txtInvoice.setVisibility(View.GONE);
        }


        // type is dereferenced directly for the first two checks, so it must not be null; the
        // "package" check puts the literal first.
        if (purchaseInfo.type.equals("product")) {
            txtLabelNumberOfItems.setVisibility(View.GONE);
            listProduct.setVisibility(View.VISIBLE);
            adapter = new ConformationListItemAdapter(purchaseInfo.cartProducts);
            listProduct.setAdapter(adapter);
            txtPurchaseType.setText(getString(R.string.product_detail));
        } else if (purchaseInfo.type.equals("gcPurchase")) {
            txtLabelNumberOfItems.setVisibility(View.GONE);
            listProduct.setVisibility(View.VISIBLE);
            gcAdapter = new GCCartListAdapter(purchaseInfo.gcCartProducts);
            // Reuses the same RecyclerView as the product branch and only swaps the adapter type.
            listProduct.setAdapter(gcAdapter);
            txtPurchaseType.setText(getString(R.string.product_detail));
            labelAmount.setText("Subtotal");
            // The amount is formatted with getAmount's two-argument form and an empty second
            // argument, then placed into the gc_currency string resource.
            txtAmount.setText(getString(R.string.gc_currency, StringUtils.getAmount(purchaseInfo.price, "")));
            txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges));
            // The extra rows appear only for a positive voucher value; zero or negative keeps them
            // hidden.
            if (purchaseInfo.voucherValue > 0) {
                labelVoucherValue.setVisibility(View.VISIBLE);
                txtVoucherValue.setVisibility(View.VISIBLE);
                labelDiscountApplied.setVisibility(View.VISIBLE);
                txtDiscountApplied.setVisibility(View.VISIBLE);
                txtVoucherValue.setText(getString(R.string.gc_currency, StringUtils.getAmount(purchaseInfo.voucherValue, "")));
                txtDiscountApplied.setText(getString(R.string.gc_currency, StringUtils.getAmount(purchaseInfo.price, "")));
            }
        } else if ("package".equals(purchaseInfo.type) && purchaseInfo.voucherValue > 0) {
            labelVoucherValue.setVisibility(View.VISIBLE);
            txtVoucherValue.setVisibility(View.VISIBLE);
            labelDiscountApplied.setVisibility(View.VISIBLE);
            txtDiscountApplied.setVisibility(View.VISIBLE);
            txtLabelNumberOfItems.setVisibility(View.VISIBLE);
            labelShippingCharges.setVisibility(View.VISIBLE);
            txtShippingCharges.setVisibility(View.VISIBLE);
            listProduct.setVisibility(View.GONE);
            // Both package branches read aPackage, so it must be set whenever the type is not
            // "product" or "gcPurchase".
            txtLabelNumberOfItems.setText(purchaseInfo.aPackage.getPackageName());
            txtPurchaseType.setText(getString(R.string.package_details));
            labelAmount.setText("Subtotal:");
            txtAmount.setText(StringUtils.getAmount(purchaseInfo.price));
            txtVoucherValue.setText(StringUtils.getAmount((purchaseInfo.voucherValue)));
            txtDiscountApplied.setText(StringUtils.getAmount(purchaseInfo.voucherValue));
            txtShippingCharges.setText(StringUtils.getAmount(purchaseInfo.shippingCharges));
        } else {
            // Also reached by any unrecognized type, which is then shown as a package.
            txtLabelNumberOfItems.setVisibility(View.VISIBLE);
            listProduct.setVisibility(View.GONE);
            txtLabelNumberOfItems.setText(purchaseInfo.aPackage.getPackageName());
            txtPurchaseType.setText(getString(R.string.package_details));
        }
        if (shippingAddress != null) {
            txtShippingAddress.setText(new StringBuilder().append(shippingAddress.getPersonName()).append(",\n").append(shippingAddress.getAddressLine1()).append("\n").append(shippingAddress.getAddressLine2())
                    .append("\n").append(shippingAddress.getTownCity()).append(" - ").append(shippingAddress.getPostalCode()).append(",\n").append(shippingAddress.getProvince())
                    .append(", ").append(shippingAddress.getCountryName()).append(",\n(+").append(shippingAddress.getPhoneNoCountryCode()).append(")").append(shippingAddress.getPhoneNo()));
        }
        // Only value 2 means standard delivery; any other value is shown as personal pick-up and
        // hides the address label and text, even when an address was filled in above.
        if (purchaseInfo.shippingType == 2) {
            txtShippingType.setText(getString(R.string.standard_delivery));
            labelAddressType.setText(getString(R.string.label_shipping_address));
        } else {
            txtShippingType.setText(getString(R.string.personal_pick_up));
            labelAddressType.setVisibility(View.GONE);
            txtShippingAddress.setVisibility(View.GONE);
        }
        // Both listeners get this fragment so they can act on its state and navigation.
        btnMyOrders.setOnClickListener(new PurchaseConformationFragmentMyOrderClickListener(this));
        btnContinueShopping.setOnClickListener(new PurchaseConformationFragmentContinueClickListener(this));
    }
}
