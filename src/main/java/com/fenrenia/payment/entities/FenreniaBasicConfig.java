/*
 * Holds the endpoint addresses, keys, customer id and redirect address a payment session needs,
 * and creates them through a fluent Builder whose build() refuses to produce an instance unless
 * all seven string fields are non-blank. Builder setters can be called in any order and any number
 * of times, the last value wins, and nothing is checked until build(). The result is a
 * Serializable holder with public fields, which the payment screens read through
 * FragmentHandler.getBasicConfig(), as the login fragment does for customerId.
 */
package com.fenrenia.payment.entities;

import java.io.Serializable;
import java.util.MissingFormatArgumentException;

public class FenreniaBasicConfig implements Serializable {
    public String baseUrlUser;
    public String baseUrlTrans;
    public String apiKey;
    public String merchantAPIKey;
    public String secretKey;
    public String customerId;
    public String redirectUrl;

    /**
     * Leaves every field null; build() is the path that fills them, and only after validation.
     */
    public FenreniaBasicConfig() {
    }

    public static class Builder {
        public String baseUrlUser;
        public String baseUrlTrans;
        public String apiKey;
        public String merchantAPIKey;
        public String secretKey;
        public String customerId;
        public String redirectUrl;

        public Builder baseUrlUser(String baseUrlUser) {
            this.baseUrlUser = baseUrlUser;
            return this;
        }

        public Builder baseUrlTrans(String baseUrlTrans) {
            this.baseUrlTrans = baseUrlTrans;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder merchantAPIKey(String merchantAPIKey) {
            this.merchantAPIKey = merchantAPIKey;
            return this;
        }

        public Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder redirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }

        /**
         * Returns true for null, for "" and for whitespace-only text such as "   ", because trim()
         * leaves length 0; "a " counts as valid.
         */
        public final boolean notValid(String param) {
            if (param == null || param.trim().length() <= 0)
                return true;
            return false;
        }

        /**
         * Checks fields in declaration order and throws on the first blank one, so with both
         * apiKey and secretKey missing only the apiKey message is reported.
         */
        public FenreniaBasicConfig build() {
            if (notValid(baseUrlUser))
                throw new MissingFormatArgumentException("Param 'baseUrlUser' is required");
            if (notValid(baseUrlTrans))
                throw new MissingFormatArgumentException("Param 'baseUrlTrans' is required");
            if (notValid(apiKey))
                throw new MissingFormatArgumentException("Param 'apiKey' is required");
            if (notValid(merchantAPIKey))
                throw new MissingFormatArgumentException("Param 'merchantAPIKey' is required");
            if (notValid(secretKey))
                throw new MissingFormatArgumentException("Param 'secretKey' is required");
            if (notValid(customerId))
                throw new MissingFormatArgumentException("Param 'customerId' is required");
            if (notValid(redirectUrl))
                throw new MissingFormatArgumentException("Param 'redirectUrl' is required");

            // Values are copied exactly as given, untrimmed, so surrounding spaces that passed
            // notValid stay in the config.
            FenreniaBasicConfig config = new FenreniaBasicConfig();
            config.baseUrlUser = baseUrlUser;
            config.baseUrlTrans = baseUrlTrans;
            config.apiKey = apiKey;
            config.merchantAPIKey = merchantAPIKey;
            config.secretKey = secretKey;
            config.customerId = customerId;
            config.redirectUrl = redirectUrl;
            return config;
        }
    }
}
