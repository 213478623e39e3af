/*
 * Carries a recipient's address and contact details as Gson parses them from JSON, one instance
 * nested in each GetShippingPriceData. Most getters return the parsed field unchanged.
 * getPersonName instead builds a full name from firstName and lastName, and falls back to the
 * single personName field when either is missing.
 */
package sg.briraria.frontrawnative.api.responses.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddress implements Serializable {

    /**
     * The key "adressLine1" is matched literally against the JSON, so it must keep this spelling
     * even though it differs from "addressLine2" below.
     */
    @SerializedName("adressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    /**
     * Boxed, so a missing countryId stays null, unlike provinceId, which defaults to 0.
     */
    @SerializedName("countryId")
    private Integer countryId;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("identityNumber")
    private String identityNumber;

    @SerializedName("identityType")
    private int identityType;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("package")
    private String packageId;

    @SerializedName("personName")
    private String personName;

    @SerializedName("phoneNo")
    private String phoneNo;

    @SerializedName("phoneNoCountryCode")
    private String phoneNoCountryCode;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("province")
    private String province;

    @SerializedName("provinceId")
    private int provinceId;

    @SerializedName("receiverContactNo")
    private String receiverContactNo;

    /**
     * The key "town_City" contains an underscore and must stay exactly as written for Gson to fill
     * townCity.
     */
    @SerializedName("town_City")
    private String townCity;

    @SerializedName("uniqueNo")
    private String uniqueNo;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins first and last name with one space only when both are non-null and non-blank after
     * trimming. For example, "Ann" and "Lee" give "Ann Lee", but "Ann" with a last name of "  "
     * falls back to personName. The untrimmed values are joined, so " Ann" and "Lee" give " Ann
     * Lee".
     */
    public String getPersonName() {
        if((this.firstName != null
                && this.firstName.trim().length() > 0) &&
                (this.lastName != null
                        && this.lastName.trim().length() > 0)) {
            return this.firstName + " " + this.lastName;
        }
        return personName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNoCountryCode() {
        return phoneNoCountryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Autoboxes the primitive provinceId, so this never returns null; a missing key yields 0.
     */
    public Integer getProvinceId() {
        return provinceId;
    }

    public String getTownCity() {
        return townCity;
    }

    /**
     * Returns receiverContactNo, not phoneNo; phoneNo and its country code are read through
     * getPhoneNo and getPhoneNoCountryCode.
     */
    public String getMobileNumber() {
        return receiverContactNo;
    }
}
