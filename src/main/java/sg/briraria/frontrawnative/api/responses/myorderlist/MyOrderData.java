/*
 * Holds one order summary from the order-list reply, each field read by Gson from the key named in
 * its annotation. These cover invoice, purchase date and type, counts, shipping type and the price
 * breakdown. Prices are doubles passed through as received, and no total is computed here, so
 * finalTotalPrice is whatever the server sent.
 */
package sg.briraria.frontrawnative.api.responses.myorderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderData implements Serializable {

    @SerializedName("couponDiscountPrice")
    private double couponDiscountPrice;

    @SerializedName("deliveryPrice")
    private double deliveryPrice;

    @SerializedName("finalTotalPrice")
    private double finalTotalPrice;

    @SerializedName("invoiceNo")
    private String invoiceNo;

    /**
     * Filled from the key "noofProducts" with that exact casing, which differs from the field name
     * only in letter case.
     */
    @SerializedName("noofProducts")
    private int noOfProducts;

    /**
     * Filled from the boolean key "paymentdone" and read through isPaymentStatus; it stays false
     * when the key is missing.
     */
    @SerializedName("paymentdone")
    private boolean paymentStatus;

    @SerializedName("personalPickupDone")
    private boolean personalPickupDone;

    /**
     * Kept as the raw JSON string with no date parsing, so any caller needing a date must parse
     * it.
     */
    @SerializedName("purchaseDate")
    private String purchaseDate;

    @SerializedName("purchaseType")
    private String purchaseType;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("shipmentNumber")
    private String shipmentNumber;

    @SerializedName("shippingType")
    private int shippingType;

    @SerializedName("totalProductPrice")
    private double totalProductPrice;

    public double getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public double getFinalTotalPrice() {
        return finalTotalPrice;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getShippingType() {
        return shippingType;
    }

    public double getTotalProductPrice() {
        return totalProductPrice;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }
}
