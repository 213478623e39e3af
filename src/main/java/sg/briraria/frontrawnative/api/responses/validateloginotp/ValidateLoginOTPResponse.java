/*
 * Models the OTP login reply: the shared success fields come from GeneralSuccessResponse, and the
 * "body" object becomes LoginData.
 */
package sg.briraria.frontrawnative.api.responses.validateloginotp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class ValidateLoginOTPResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    public LoginData data;


}
