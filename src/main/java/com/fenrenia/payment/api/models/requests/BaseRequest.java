package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Parent of all request models; customerId is one static value shared by every request, and each
 * request made carries it in its body as "customerId".
 */
public abstract class BaseRequest {

    public static String _customerId = null;

    @SerializedName("customerId")
    public String customerId = _customerId;

    public static void setCustomerId(String customerId) {
        _customerId = customerId;
    }

}
