/*
 * OTP validation body holding its own access token, the OTP and a voucher ID. Each is filled by a
 * separate setter rather than through BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateOTPRequest implements Serializable {
    /**
     * The key accessToken matches BaseRequest's spelling, though this class does not extend it.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("OTP")
    private String otp;
    @SerializedName("VoucherId")
    private String voucherId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
