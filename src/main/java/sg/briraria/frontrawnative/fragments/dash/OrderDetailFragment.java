/*
 * Loads one order's detail from the server and fills a detail screen with it. onCreate takes the
 * MyOrderData passed in the arguments. onViewCreated builds an empty product adapter, shows the
 * shimmer placeholder and queues a request keyed by that order's invoice number. When the response
 * arrives, the callback swaps the shimmer for the detail view and, if the body is present,
 * showOrderDetail writes amounts, address, products, date, time, shipping type and purchase type
 * into the views bound in bindViews. myOrderData must be set before onViewCreated, since the
 * request and the GCV amounts read it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

import sg.briraria.frontrawnative.adapters.OrderDetailProductListAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.OrderDetailInfoRequest;
import sg.briraria.frontrawnative.api.responses.myorderlist.MyOrderData;
import sg.briraria.frontrawnative.api.responses.orderdetailinfo.AddressDetails;
import sg.briraria.frontrawnative.api.responses.orderdetailinfo.OrderDetailInfo;
import sg.briraria.frontrawnative.api.responses.orderdetailinfo.OrderDetailInfoResponse;
import sg.briraria.frontrawnative.utils.StringUtils;

public class OrderDetailFragment extends BaseDashFragment {

    public TextView txtOrderID, txtPurchaseType, txtDate, txtTime, txtInvoiceNo;
    public TextView txtVoucherValue, labelVoucherValue, txtDiscountApplied,
            labelDiscountApplied, txtShippingCharges;
    public TextView txtAmount, txtOrderStatus, txtShippingType, txtShippingAddress, labelAmount,
            labelAddressType;
    public RecyclerView listProduct;
    public View shimmerView;
    public View orderDetailView;
    /**
     * Order summary from the fragment arguments; onViewCreated reads its invoice number and the
     * GCV branch of showOrderDetail reads its product and delivery prices.
     */
    public MyOrderData myOrderData;

    public OrderDetailProductListAdapter adapter;

    /**
     * Runs from the success callback with a non-null body; an exception thrown here, such as from
     * a null voucher or purchase type or a date without a 'T', is caught and logged there, leaving
     * the views already written in place.
     */
    private void showOrderDetail(OrderDetailInfo orderDetailInfo) {
        txtOrderID.setText(String.valueOf(orderDetailInfo.getOrderId()));
        txtInvoiceNo.setText(orderDetailInfo.getInvoiceNo());
        // The voucher type picks the amount source: GCV uses the list item's prices in the
        // gc_currency string, PV uses this response's prices with the coupon discount in both
        // voucher rows, and any other type hides the voucher and discount rows.
        if (orderDetailInfo.getVoucherType().equalsIgnoreCase("GCV")) {
            labelAmount.setText("Subtotal:");
            txtAmount.setText(getString(R.string.gc_currency, StringUtils.getAmount(myOrderData.getTotalProductPrice(), "")));
            txtShippingCharges.setText(StringUtils.getAmount(myOrderData.getDeliveryPrice()));
            txtVoucherValue.setText(getString(R.string.gc_currency, StringUtils.getAmount(orderDetailInfo.getCouponDiscountPrice(), "")));
            txtDiscountApplied.setText(getString(R.string.gc_currency, StringUtils.getAmount(myOrderData.getTotalProductPrice(), "")));
        } else if (orderDetailInfo.getVoucherType().
                equalsIgnoreCase("PV")) {
            labelAmount.setText("Subtotal:");
            txtAmount.setText(StringUtils.getAmount(orderDetailInfo.getTotalProductsPrice()));
            txtVoucherValue.setText(StringUtils.getAmount(orderDetailInfo.getCouponDiscountPrice()));
            txtDiscountApplied.setText(StringUtils.getAmount(orderDetailInfo.getCouponDiscountPrice()));
            txtShippingCharges.setText(StringUtils.getAmount(orderDetailInfo.getShippingCharges()));
        } else {
            // Nothing in this class makes these rows visible again, so they stay hidden for this
            // view.
            labelVoucherValue.setVisibility(View.GONE);
            txtVoucherValue.setVisibility(View.GONE);
            labelDiscountApplied.setVisibility(View.GONE);
            txtDiscountApplied.setVisibility(View.GONE);
            labelAmount.setText("Subtotal:");
            txtAmount.setText(StringUtils.getAmount(orderDetailInfo.getTotalProductsPrice()));
            txtShippingCharges.setText(StringUtils.getAmount(orderDetailInfo.getShippingCharges()));
        }

        // The status text is the success string whatever the response holds.
        txtOrderStatus.setText(getString(R.string.success));
        AddressDetails addressDetails = orderDetailInfo.getAddressDetails();
        getPhoneNumberFormat(addressDetails.getReceiverContactNo());
        // Address line one, address line two, "city - province", then the contact number formatted
        // by getPhoneNumberFormat, each on its own line.
        txtShippingAddress.setText(addressDetails.getAddress1() + "\n"
               + addressDetails.getAddress2() + "\n"
               + addressDetails.getCity() + " - " + addressDetails.getProvince()
                + "\n" + getPhoneNumberFormat(addressDetails.getReceiverContactNo()));
        List products = Arrays.asList(orderDetailInfo.getProducts());
        // The start position is read before addAll so the notification covers only the new rows;
        // for example, an empty list given three products reports rows 0 to 2 as inserted.
        int size = adapter.productList.size();
        adapter.productList.addAll(products);
        adapter.notifyItemRangeInserted(size, products.size());
        // The order date is split at 'T'; the first eight characters of the time part (hh:mm:ss)
        // are kept, dropping any fraction or zone suffix. A value without a 'T', or a time part
        // shorter than eight characters, throws here.
        String[] date = orderDetailInfo.getOrderDate().split("T");
        txtDate.setText(date[0]);
        String time = date[1].substring(0, 8);
        txtTime.setText(time);
        int shippingType = orderDetailInfo.getShippingType();
        // Type 2 shows standard delivery with the shipping address label, type 3 shows personal
        // pick-up and hides the address, and any other value leaves both views as the layout set
        // them.
        switch (shippingType) {
            case 2:
                txtShippingType.setText(getString(R.string.standard_delivery));
                labelAddressType.setText(getString(R.string.shipping_address));
                break;
            case 3:
                txtShippingType.setText(getString(R.string.personal_pick_up));
                labelAddressType.setVisibility(View.GONE);
                txtShippingAddress.setVisibility(View.GONE);
                break;
        }
        String purchaseType = orderDetailInfo.getPurchaseType();
        // Only "package" selects the package details label; every other non-null value, including
        // an empty string, gets the product details label.
        switch (purchaseType) {
            case "package":
                txtPurchaseType.setText(R.string.package_details);
                break;
            default:
                txtPurchaseType.setText(R.string.product_details);
                break;
        }
    }

    /**
     * Splits on single spaces. With exactly two parts the first becomes a bracketed code, so "65
     * 12345678" gives "(+65)12345678". Otherwise "+" is prefixed to the whole input, so
     * "6512345678" gives "+6512345678" and "65 1234 5678" gives "+65 1234 5678".
     */
    public final String getPhoneNumberFormat(String phoneNumber) {
        String[] number = phoneNumber.split(" ");
        System.out.println(number.length + " length");
        if (number.length == 2) {
            return "(+" + number[0] + ")" + number[1];
        } else
            return "+" + phoneNumber;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_details;
    }

    @Override
    public void bindViews(View view) {
        txtOrderID = view.findViewById(R.id.txt_id_conformation);
        txtPurchaseType = view.findViewById(R.id.txt_purchase_type_conformation);
        txtDate = view.findViewById(R.id.txt_date_conformation);
        txtTime = view.findViewById(R.id.txt_time_conformation);
        txtAmount = view.findViewById(R.id.txt_amount_conformation);
        txtInvoiceNo = view.findViewById(R.id.txt_invoice);
        txtOrderStatus = view.findViewById(R.id.txt_order_status_conformation);
        TextView txtPaymentStatus = view.findViewById(R.id.txt_payment_status_conformation);
        txtShippingType = view.findViewById(R.id.txt_shipping_type_conformation);
        txtShippingAddress = view.findViewById(R.id.txt_shipping_adddress_conformation);
        listProduct = view.findViewById(R.id.rv_product_list_conformation);
        shimmerView = view.findViewById(R.id.order_detail_shimmer);
        orderDetailView = view.findViewById(R.id.order_detail_view);
        labelAddressType = view.findViewById(R.id.label_address_type);
        labelAmount = view.findViewById(R.id.label_amount);
        txtShippingCharges = view.findViewById(R.id.txt_shipping_charge);
        TextView labelShippingCharges = view.findViewById(R.id.label_shipping_charge);
        txtVoucherValue = view.findViewById(R.id.txt_voucher_value);
        labelVoucherValue = view.findViewById(R.id.label_voucher_value);
        txtDiscountApplied = view.findViewById(R.id.txt_discount_applied);
        labelDiscountApplied = view.findViewById(R.id.label_discount_applied);
    }

    @Override
    public String getTitle() {
        return getString(R.string.purchase_details);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order must arrive under the "myOrderData" key; if it is absent myOrderData stays
        // null and onViewCreated throws when it reads the invoice number.
        if (mArguments != null) {
            myOrderData = (MyOrderData) mArguments.getSerializable("myOrderData");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        viewCreated = true;
        // The adapter starts empty and is attached before the request, so showOrderDetail only has
        // to append.
        adapter = new OrderDetailProductListAdapter(new ArrayList<>());
        listProduct.setAdapter(adapter);
        showShimmerView(true);
        OrderDetailInfoRequest request = new OrderDetailInfoRequest(myOrderData.getInvoiceNo());
        // The call sends APIHelper._token alongside a body holding only the invoice number.
        Call call = APIHelper.service.orderDetails(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(
                new APICallback() {
                    @Override
                    public void onCallSuccess(Object data) {
                        OrderDetailInfoResponse orderDetailResponse = (OrderDetailInfoResponse) data;
                        // The shimmer is hidden before the body check, so an empty body still
                        // shows the detail view with its layout defaults, next to the toast.
                        showShimmerView(false);
                        try {
                            if (orderDetailResponse.getBody() != null) {
                                showOrderDetail(orderDetailResponse.getBody());
                            } else {
                                showToast(R.string.unable_to_load_data);
                                AppLogHelper.log('e', OrderDetailFragment.class.getSimpleName(),
                                        orderDetailResponse.message);
                            }
                        } catch (Exception e) {
                            AppLogHelper.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onCallFailed(Throwable t) {
                        // On failure the detail view is shown unfilled and only a stack trace is
                        // logged; no message reaches the user.
                        showShimmerView(false);
                        AppLogHelper.printStackTrace(t);
                    }
                }));
        apiRequests.add(new APIRequest(call));
    }

    /**
     * The shimmer and the detail view are shown one at a time: true shows the placeholder, false
     * shows the detail.
     */
    public final void showShimmerView(boolean shouldShowShimmer) {
        if (shouldShowShimmer) {
            shimmerView.setVisibility(View.VISIBLE);
            orderDetailView.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            orderDetailView.setVisibility(View.VISIBLE);
        }
    }

}
