/*
 * Carries one order's details as decoded by Gson: identifiers, money amounts, dates and types as
 * plain values, plus a nested address object and an array of product lines. Money fields are
 * doubles taken as sent, and the class computes no totals or discounts from them. It has getters
 * only, so its state is fixed once deserialization finishes.
 */
package sg.briraria.frontrawnative.api.responses.orderdetailinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailInfo implements Serializable {
    @SerializedName("orderId")
    private int orderId;

    @SerializedName("invoiceNo")
    private String invoiceNo;

    @SerializedName("amount")
    private double amount;

    @SerializedName("couponDiscountPrice")
    private double couponDiscountPrice;

    @SerializedName("totalProductsPrice")
    private double totalProductsPrice;

    @SerializedName("shippingCharges")
    private double shippingCharges;

    @SerializedName("orderDate")
    private String orderDate;

    @SerializedName("purchaseType")
    private String purchaseType;

    /**
     * Filled from the key vocherType, spelled that way in the JSON, and returned by
     * getVoucherType.
     */
    @SerializedName("vocherType")
    private String voucherType;

    @SerializedName("personName")
    private String personName;

    @SerializedName("shippingType")
    private int shippingType;

    /**
     * A primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("personalPickupDone")
    private boolean personalPickupDone;

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    /**
     * Filled from the key productDetails, and null if that key is absent.
     */
    @SerializedName("productDetails")
    private ProductDetail[] products;

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public double getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public ProductDetail[] getProducts() {
        return products;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public double getShippingCharges() {
        return shippingCharges;
    }

    public int getShippingType() {
        return shippingType;
    }

    public double getTotalProductsPrice() {
        return totalProductsPrice;
    }

    public String getVoucherType() {
        return voucherType;
    }
}
