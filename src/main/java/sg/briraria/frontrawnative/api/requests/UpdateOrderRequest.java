/*
 * Payment result body for an order, carrying amount, currency, success flag, payment token,
 * merchant order ID, order token and checksum. getOrderChecksumString builds a string from three
 * of these fields, while the caller sets orderCheckSum separately.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateOrderRequest implements Serializable {
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("IsPaymentSuccess")
    private boolean isPaymentSuccess;
    @SerializedName("PaymentToken")
    private String paymentToken;
    @SerializedName("MerchantOrderId")
    private int merchantOrderId;
    @SerializedName("OrderTokenId")
    private String orderTokenId;
    @SerializedName("OrderCheckSum")
    private String orderCheckSum;

    /**
     * Joins merchantOrderId, amount and currency in that order, with no separator. For example,
     * 42, "10.00" and "SGD" give "4210.00SGD". A null amount or currency appears as the text null.
     */
    public String getOrderChecksumString() {
        // Starting from an empty string makes the int merchantOrderId turn into text on the first
        // append.
        String orderChecksum = "";

        orderChecksum = orderChecksum + merchantOrderId;
        orderChecksum = orderChecksum + amount;
        orderChecksum = orderChecksum + currency;

        return orderChecksum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerchantOrderId(int merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setOrderCheckSum(String orderCheckSum) {
        this.orderCheckSum = orderCheckSum;
    }

    public void setOrderTokenId(String orderTokenId) {
        this.orderTokenId = orderTokenId;
    }

    public void setPaymentSuccess(boolean paymentSuccess) {
        isPaymentSuccess = paymentSuccess;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }
}
