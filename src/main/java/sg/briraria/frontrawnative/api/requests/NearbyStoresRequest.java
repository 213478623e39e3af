/*
 * Store lookup request with country ID, limit, postal code, province ID and skipCount, sent
 * without an access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyStoresRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("limit")
    private int limit;
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("ProvinceId")
    private int provinceId;
    @SerializedName("skipCount")
    private int skipCount;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * limit and skipCount are taken as given, with no range check. A value that is never set is
     * sent as 0.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }
}
