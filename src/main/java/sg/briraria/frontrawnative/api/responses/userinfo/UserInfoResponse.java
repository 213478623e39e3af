/*
 * The user info reply: the envelope fields, plus the body mapped to data, a public field that
 * callers read directly.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class UserInfoResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    public UserInfoResponseData data;
}
