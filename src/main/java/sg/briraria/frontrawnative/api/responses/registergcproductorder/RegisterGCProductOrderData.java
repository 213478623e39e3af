/*
 * Holds the result of registering an order: a reference number, a merchant order id, a token and a
 * checksum, the currency and amount, flags for coupon and wallet use, and a success code. The
 * amount stays as the text sent and is not parsed into a number.
 */
package sg.briraria.frontrawnative.api.responses.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterGCProductOrderData implements Serializable {
    @SerializedName("referenceUniqueNo")
    private String referenceUniqueNo;
    @SerializedName("merchantOrderId")
    private int merchantOrderId;
    @SerializedName("orderTokenId")
    private String orderTokenId;
    @SerializedName("orderCheckSum")
    private String orderCheckSum;
    @SerializedName("currency")
    private String currency;
    @SerializedName("amount")
    private String amount;
    /**
     * Both flags are primitives, so a reply missing either key leaves it false.
     */
    @SerializedName("isCouponApplied")
    private boolean isCouponApplied;
    @SerializedName("isWalletApplied")
    private boolean isWalletApplied;
    /**
     * 1 when the order needed no further payment and is complete.
     */
    @SerializedName("success")
    public int success;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getOrderCheckSum() {
        return orderCheckSum;
    }
}
