/*
 * Holds the login session the server returns after OTP validation: identity, several tokens,
 * account flags and settings. Gson fills the public fields directly. getFullName builds a display
 * name, and getUserUniqueId exposes the unique id.
 */
package sg.briraria.frontrawnative.api.responses.validateloginotp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginData implements Serializable{

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    /**
     * Three separate tokens come from the keys "token", "refresh_token" and "accesstoken", and
     * each maps to its own field.
     */
    @SerializedName("token")
    public String token;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("profileURL")
    public String dpUrl;

    @SerializedName("phoneNo")
    public String phoneNo;

    /**
     * A long, so a missing key gives 0 rather than null.
     */
    @SerializedName("userId")
    public long userId;

    @SerializedName("email")
    public String email;

    @SerializedName("accesstoken")
    public String accessToken;

    /**
     * These boolean flags default to false when their keys are missing.
     */
    @SerializedName("isFrontrowMember")
    public boolean isFrontrowMember;

    @SerializedName("isDownTime")
    public boolean isDownTime;

    @SerializedName("supportEmail")
    public String supportEmail;

    @SerializedName("currency")
    public String currency;

    @SerializedName("pingoSecretKey")
    public String pingoSecretKey;

    @SerializedName("userUniqueId")
    public String userUniqueId;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("countryId")
    public int countryId;

    @SerializedName("phoneCode")
    public String phoneCode;

    /**
     * This defaults to 0 when the key is absent.
     */
    @SerializedName("wrongPasswordCount")
    public int wrongPasswordCount;

    @SerializedName("isReRegistrationDone")
    public boolean isReRegistrationDone;

    /**
     * Joins the first and last names with one space, or returns the first name alone when no
     * usable last name exists.
     */
    public String getFullName() {
        // A null, empty or whitespace-only last name returns firstName unchanged. For example,
        // firstName "Ana" with lastName "  " gives "Ana", and with lastName "Lee" gives "Ana Lee".
        if (lastName == null || lastName.trim().length() <= 0) {
            return firstName;
        }

        return firstName + " " + lastName;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }
}
