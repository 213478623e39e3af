package com.fenrenia.payment.api.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson target for the country list: the dial codes (e.g. "+63") and flag URLs of the wallet's
 * countries.
 */
public class CountryListResponse implements Serializable {

    @SerializedName("data")
    public Data data = null;

    @SerializedName("message")
    public String message = null;

    public static class Data {
        @SerializedName("country_list")
        public List<CountriesList> countryList = null;
    }

    public static class CountriesList {
        @SerializedName("phone_code")
        public String phone_code = null;
        @SerializedName("country_flag")
        public String country_flag = null;

        public String getTelephoneCode() {
            return phone_code;
        }
    }
}
