package sg.briraria.frontrawnative.api.requests;

import java.io.Serializable;

/**
 * The same login request as LogInRequest, built from username and password only.
 */
public class LoginRequest extends LogInRequest implements Serializable {

    public LoginRequest(String username, String password) {
        super(username, password, true);
    }
}
