/*
 * Holds the login body: username, password, a one-time pass code sent as "pass_code" and a
 * redirect URI sent as "redirect_uri", all set by the constructor. customerId is copied from
 * BaseRequest's static value when the object is created.
 */
package com.fenrenia.payment.api.models.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest extends BaseRequest implements Serializable {

    @SerializedName("username")
    private String username = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("pass_code")
    private String totp = null;

    @SerializedName("redirect_uri")
    private String redirectUri = null;

    public LoginRequest(String _username, String _password, String _totp, String _redirectUri) {
        username = _username;
        password = _password;
        totp = _totp;
        redirectUri = _redirectUri;
    }

}
