/*
 * Carries the result of a payment. Gson maps snake_case JSON keys such as transaction_id and
 * pg_checksum onto the private fields, and getters expose the amount, merchant order id, order
 * token id and status. Every value, amount included, is kept as a string.
 */
package com.fenrenia.payment.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FenreniaPaymentResponse implements Serializable {
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("merchant_orderid")
    private String merchantOrderid;
    @SerializedName("order_tokenid")
    private String orderTokenId;
    @SerializedName("pg_checksum")
    private String pgChecksum;
    @SerializedName("status")
    private String status;
    @SerializedName("amount")
    private String amount;

    /**
     * Sets all six fields directly; the annotations let the same fields be filled from JSON
     * instead.
     */
    public FenreniaPaymentResponse(String transactionId, String merchantOrderid, String orderTokenId, String pgChecksum, String status, String amount) {
        this.transactionId = transactionId;
        this.merchantOrderid = merchantOrderid;
        this.orderTokenId = orderTokenId;
        this.pgChecksum = pgChecksum;
        this.status = status;
        this.amount = amount;
    }

    /**
     * A string here, unlike the double amount in FenreniaOrderConfig, so it has to be parsed
     * before any arithmetic or numeric comparison.
     */
    public String getAmount() {
        return amount;
    }

    public String getMerchantOrderid() {
        return merchantOrderid;
    }

    public String getOrderTokenId() {
        return orderTokenId;
    }

    public String getStatus() {
        return status;
    }
}
