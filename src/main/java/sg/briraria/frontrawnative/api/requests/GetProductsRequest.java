/*
 * Product listing request carrying an integer country ID under CountryId beside the inherited
 * access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProductsRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
