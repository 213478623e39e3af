/*
 * Adds a RefreshTokenData object, read from the JSON key body, to the fields inherited from
 * GeneralSuccessResponse; getRefreshTokenData returns it, or null when body is absent.
 */
package sg.briraria.frontrawnative.api.responses.refreshtoken;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class RefreshTokenResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private RefreshTokenData refreshTokenData;

    public RefreshTokenData getRefreshTokenData() {
        return refreshTokenData;
    }
}
