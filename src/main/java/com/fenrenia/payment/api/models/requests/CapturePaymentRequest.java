/*
 * Builds the JSON body for a payment capture: the amount as fixed two-decimal text, the currency,
 * and the order reference sent under "receipt". It also carries the customerId that BaseRequest
 * held when the object was created, so setCustomerId must run first.
 */
package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class CapturePaymentRequest extends BaseRequest implements Serializable {

    @SerializedName("order_no")
    public String orderNo = null;
    @SerializedName("amount")
    public String amount = null;
    @SerializedName("currency")
    public String currency = null;
    @SerializedName("receipt")
    public String orderId = null;

    public CapturePaymentRequest(double _amount, String _currency, String _orderId) {
        // Sent as text with two decimals and a dot in every locale, e.g. 12.5 becomes "12.50".
        amount = String.format(Locale.US, "%.2f", _amount);
        currency = _currency;
        orderId = _orderId;
    }

}
