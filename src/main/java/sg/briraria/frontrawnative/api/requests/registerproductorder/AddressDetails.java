/*
 * Delivery address for a product order, filled through setters; only the first and last name can
 * be read back. Gson sends it under the keys shown, including the underscore key Town_City, which
 * the townCity field maps to.
 */
package sg.briraria.frontrawnative.api.requests.registerproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Delivery address sent with an order (left out when the order is picked up).
 */
public class AddressDetails implements Serializable {
    @SerializedName("AddressLine1")
    private String addressLine1;
    @SerializedName("AddressLine2")
    private String addressLine2;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * Sent alongside FirstName and LastName; nothing here builds it from them, so the caller sets
     * it separately.
     */
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("IdentityNumber")
    private String identityNumber;
    /**
     * A primitive, so it is sent as 0 when never set, unlike CountryId and ProvinceId below.
     */
    @SerializedName("IdentityType")
    private int identityType;
    /**
     * A boxed Integer, so it stays null when unset, and with Gson's defaults it is then left out
     * instead of being sent as 0.
     */
    @SerializedName("CountryId")
    private Integer countryId;
    /**
     * A boxed Integer like CountryId: null until set.
     */
    @SerializedName("ProvinceId")
    private Integer provinceId;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Town_City")
    private String townCity;
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("Email")
    private String email;

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    /**
     * First and last name are the only fields that can be read back from this object.
     */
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

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTownCity(String townCity) {
        this.townCity = townCity;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
