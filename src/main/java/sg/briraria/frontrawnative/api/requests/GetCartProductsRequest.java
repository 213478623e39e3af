/*
 * Cart listing request with the inherited access token, an integer country ID and a unique number.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCartProductsRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    /**
     * The key here is lowercase uniqueNo, while many sibling requests use UniqueNo.
     */
    @SerializedName("uniqueNo")
    private String uniqueNo;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
