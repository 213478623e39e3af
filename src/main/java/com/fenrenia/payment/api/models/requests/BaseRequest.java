package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Parent of all request models; customerId is one static value shared by every request.
 */
public abstract class BaseRequest {

    @SerializedName("customerId")
    public static String _customerId = null;

    public static void setCustomerId(String customerId) {
        _customerId = customerId;
    }

}
