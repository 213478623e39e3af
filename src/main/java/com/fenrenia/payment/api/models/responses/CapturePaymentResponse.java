/*
 * Maps a capture reply: a top-level message and a nested data object. That object holds the
 * captured amount, currency, receipt, status, transaction ID, description, entity and creation
 * time, all kept as text.
 */
package com.fenrenia.payment.api.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapturePaymentResponse implements Serializable {

    @SerializedName("data")
    public Data data = null;

    @SerializedName("message")
    public String message = null;

    public static class Data {

        @SerializedName("amount")
        public String amount = null;
        @SerializedName("currency")
        public String currency = null;
        @SerializedName("receipt")
        public String receipt = null;
        @SerializedName("status")
        public String status = null;
        /**
         * This JSON key is spelled with capital letters, unlike the snake_case keys around it.
         */
        @SerializedName("TransactionId")
        public String TransactionId = null;
        @SerializedName("description")
        public String description = null;
        @SerializedName("entity")
        public String entity = null;
        @SerializedName("created_at")
        public String createdAt = null;

    }
}
