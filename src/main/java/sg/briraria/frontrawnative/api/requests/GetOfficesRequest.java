/*
 * Request body holding just a country ID, set once by the constructor. No access token is sent.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOfficesRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;

    public GetOfficesRequest(int countryId) {
        this.countryId = countryId;
    }
}
