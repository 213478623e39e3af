package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer login payload (POST api/customer/login): the same keys as LoginRequest, without the
 * redirect URI. credential is the phone number with its dial code.
 */
public class CreateLoginRequest extends BaseRequest implements Serializable {

    @SerializedName("username")
    public String credential = null;

    @SerializedName("password")
    public String password = null;

    @SerializedName("pass_code")
    public String totp = null;

}
