/*
 * Gson fills these fields from the login reply's JSON keys: the three tokens and the customer id
 * sit under data, and the server's text sits under message.
 */
package com.fenrenia.payment.api.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson target for a customer login: the session tokens and the customer id.
 */
public class FenreniaLoginResponse implements Serializable {

    @SerializedName("data")
    public Data data = null;

    @SerializedName("message")
    public String message = null;

    /**
     * Any key missing from the reply leaves its field null, so callers check data and each token
     * before using it.
     */
    public static class Data {
        @SerializedName("id_token")
        public String idToken = null;
        @SerializedName("access_token")
        public String accessToken = null;
        @SerializedName("refresh_token")
        public String refreshToken = null;
        @SerializedName("customer_id")
        public String customerId = null;

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
