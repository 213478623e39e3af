/*
 * Builds a balance-check body of the amount, as two-decimal text, and the currency. The inherited
 * customerId is copied from BaseRequest's static value when the object is created.
 */
package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class ValidateBalanceRequest extends BaseRequest implements Serializable {

    @SerializedName("amount")
    public String amount = null;
    @SerializedName("currency")
    public String currency = null;

    public ValidateBalanceRequest(double _amount, String _currency) {
        // Two-decimal text with a dot in every locale, e.g. 7 becomes "7.00".
        amount = String.format(Locale.US, "%.2f", _amount);
        currency = _currency;
    }

}
