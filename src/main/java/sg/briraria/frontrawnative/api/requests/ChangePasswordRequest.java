/*
 * Body of a password change, built through setters and serialized by Gson under the keys UserName,
 * OldPassword and NewPassword, next to whatever it inherits from BaseRequest; a setter never
 * called leaves its field null.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordRequest extends BaseRequest implements Serializable {
    @SerializedName("UserName")
    private String username;
    @SerializedName("OldPassword")
    private String oldPassword;
    @SerializedName("NewPassword")
    private String newPassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
