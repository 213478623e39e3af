/*
 * Province list request for one country. It fills in its own access token rather than extending
 * BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class GetProvinceListRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("accesstoken")
    private String accessToken;

    /**
     * The token is read from PreferencesUtils once, at construction, and sent under lowercase
     * accesstoken rather than BaseRequest's accessToken.
     */
    public GetProvinceListRequest(int countryId) {
        this.countryId = countryId;
        this.accessToken = PreferencesUtils.getAccessToken();
    }
}
