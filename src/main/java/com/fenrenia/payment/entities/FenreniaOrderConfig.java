/*
 * Describes one order to be paid (amount, currency, ids, title, description and number) and
 * validates it in a Builder before creating the Serializable holder. Builder values may be set in
 * any order and are checked only in build(), which throws MissingFormatArgumentException on the
 * first missing or non-positive value. The host returns the built object to the payment screens
 * through FragmentHandler.getOrderConfig().
 */
package com.fenrenia.payment.entities;

import java.io.Serializable;
import java.util.MissingFormatArgumentException;

public class FenreniaOrderConfig implements Serializable {
    public double amount;
    public String currency;
    public String orderId;
    /**
     * Declared together, but each is checked separately in build() and both must be non-blank.
     */
    public String title, description;
    public String orderNumber;

    public FenreniaOrderConfig() {
    }

    public static class Builder {
        public double amount;
        public String currency;
        public String checkSum;
        public String orderId;
        public String title, description;
        public String orderNumber;

        /**
         * Stored as given; a zero or negative amount is rejected only later, in build().
         */
        public Builder amount(double amount) {
            this.amount = amount;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder checkSum(String checkSum) {
            this.checkSum = checkSum;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Null, empty or whitespace-only counts as not valid, as in FenreniaBasicConfig.
         */
        public final boolean notValid(String param) {
            if (param == null || param.trim().length() <= 0)
                return true;
            return false;
        }
        /**
         * The amount is checked first with amount <= 0, so 0.0 and -5.0 fail while 0.01 passes;
         * the strings follow in the order currency, orderId, checkSum, title, description,
         * orderNumber, and only the first failure is reported.
         */
        public FenreniaOrderConfig build() {
            if (amount <= 0)
                throw new MissingFormatArgumentException("Param 'amount' is invalid");
            if (notValid(currency))
                throw new MissingFormatArgumentException("Param 'currency' is required");
            if (notValid(orderId))
                throw new MissingFormatArgumentException("Param 'orderId' is required");
            if (notValid(checkSum))
                throw new MissingFormatArgumentException("Param 'checkSum' is required");
            if (notValid(title))
                throw new MissingFormatArgumentException("Param 'title' is required");
            if (notValid(description))
                throw new MissingFormatArgumentException("Param 'description' is required");
            if (notValid(orderNumber))
                throw new MissingFormatArgumentException("Param 'orderNumber' is required");

            // Each call builds a fresh instance, so later setter calls on the Builder do not
            // change a config that was already built.
            FenreniaOrderConfig config = new FenreniaOrderConfig();
            config.amount = amount;
            config.currency = currency;
            config.orderId = orderId;
            config.title = title;
            config.description = description;
            config.orderNumber = orderNumber;
            return config;
        }
    }
}
