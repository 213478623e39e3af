package sg.briraria.frontrawnative.api.responses.refreshtoken;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The new tokens, under the same keys as LoginData.
 */
public class RefreshTokenData implements Serializable {
    @SerializedName("token")
    public String token;
    @SerializedName("accesstoken")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
}
