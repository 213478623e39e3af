/*
 * Request body carrying a country ID, sent under the key CountryID, along with the access token
 * inherited from BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllPackagesInfoRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryID")
    private int countryId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
