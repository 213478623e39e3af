/*
 * Holds the sign-up form, with a getter and a setter for each field, and is serialized by Gson
 * under the keys shown. ConfirmEmailOTPRequest and ConfirmPhoneOTPRequest extend it, so the same
 * fields are sent again together with an OTP. The fields are private, so the subclasses and
 * screens fill them only through the setters.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sign-up details. Also passed between the register and OTP screens in a Bundle.
 */
public class RegisterUserRequest implements Serializable {
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Email")
    private String email;
    /**
     * A plain string in whatever format the caller sets; the accessors keep the names getdOB and
     * setdOB.
     */
    @SerializedName("DOB")
    private String dOB;
    @SerializedName("Address")
    private String address;
    /**
     * Password and ConfirmPassword are sent as two fields, and nothing in this class checks that
     * they match.
     */
    @SerializedName("Password")
    private String password;
    @SerializedName("ConfirmPassword")
    private String confirmPassword;
    /**
     * The number and its country code are kept apart, so the caller fills each one on its own.
     */
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("PhoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("Gender")
    private String gender;
    /**
     * A primitive, so it reads 0 and is sent as 0 until setCountryId is called.
     */
    @SerializedName("CountryId")
    private int countryId;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getdOB() {
        return dOB;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
