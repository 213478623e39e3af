/*
 * Base request body holding an access token; Gson writes this inherited field alongside each
 * subclass's own fields.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    @SerializedName("accessToken")
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
