/*
 * Token refresh body holding a username and a refresh token, both fixed by the constructor. The
 * refresh token is sent under the key refershToken.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshTokenRequest implements Serializable {
    @SerializedName("username")
    private String username;
    @SerializedName("refershToken")
    private String refreshToken;

    public RefreshTokenRequest(String username, String refreshToken) {
        this.username = username;
        this.refreshToken = refreshToken;
    }
}
