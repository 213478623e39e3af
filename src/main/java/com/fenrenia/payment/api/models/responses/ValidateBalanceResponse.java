package com.fenrenia.payment.api.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson target for a balance check; data.status is "SUCCESS" when the wallet covers the amount.
 */
public class ValidateBalanceResponse implements Serializable {

    @SerializedName("data")
    public Data data = null;

    @SerializedName("message")
    public String message = null;

    public static class Data {
        @SerializedName("status")
        public String status = null;
    }
}
