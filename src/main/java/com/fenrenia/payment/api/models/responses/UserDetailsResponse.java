/*
 * Maps the user-details reply: a message and a nested data object. That object holds the
 * customer's name, email, phone, currency and symbol, wallet balance, coin count, a fee, and a
 * wallet amount in a requested currency.
 */
package com.fenrenia.payment.api.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailsResponse implements Serializable {

    @SerializedName("data")
    public Data data = null;

    /**
     * Starts as empty text rather than null, unlike message in CapturePaymentResponse.
     */
    @SerializedName("message")
    public String message = "";

    public static class Data {

        @SerializedName("customer_name")
        public String customerName = "";
        @SerializedName("customer_email")
        public String customerEmail = "";
        @SerializedName("customer_phone_number")
        public String customerPhoneNumber = "";

        @SerializedName("customer_currency")
        public String customerCurrency = "";
        @SerializedName("customer_currency_symbol")
        public String customerCurrencySymbol = "";

        /**
         * Wallet amounts are read from JSON numbers into doubles and coins into an int; they start
         * at zero.
         */
        @SerializedName("customer_wallet")
        public double customerWallet = 0.0d;
        @SerializedName("customer_coins")
        public int customerCoins = 0;

        @SerializedName("poppay_fee")
        public double poppayFee = 0.0d;

        @SerializedName("requested_currency")
        public String requestedCurrency = "";
        @SerializedName("requested_customer_wallet")
        public double requestedCustomerWallet = 0.0d;

    }
}
