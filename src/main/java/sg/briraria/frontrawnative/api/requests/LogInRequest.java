package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login credentials. The third ctor argument is sent as "RememberMe" (LoginFragment always passes
 * true).
 */
public class LogInRequest implements Serializable {
    @SerializedName("UserName")
    private String username;
    @SerializedName("Password")
    private String password;
    @SerializedName("RememberMe")
    private boolean rememberMe;

    public LogInRequest(String username, String password, boolean rememberMe) {
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
    }
}
