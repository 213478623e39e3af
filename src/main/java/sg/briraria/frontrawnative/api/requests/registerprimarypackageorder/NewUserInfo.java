/*
 * Collects the profile of a new member for a primary package order: name, user name, contact,
 * identity, address, beneficiary, spouse, civil status and referral details.
 * RegisterPrimaryPackageOrderRequest nests it under newUserAsMemberInfo. The fields are write-only
 * through setters, and Gson reads them directly and writes each one under the key in its
 * annotation.
 */
package sg.briraria.frontrawnative.api.requests.registerprimarypackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUserInfo implements Serializable {

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("AddressLine2")
    private String addressLine2;

    /**
     * Beneficiary age is an int with no range check; if never set, it is sent as 0.
     */
    @SerializedName("BeneficiaryAge")
    private int beneficiaryAge;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    /**
     * BeneficiaryRelationship, ChequeCollectionLocation, CivilStatus, IdentityType and
     * MarketingSource are int codes. This class defines no meaning or check for the numbers, and
     * an unset one goes out as 0.
     */
    @SerializedName("BeneficiaryRelationship")
    private int beneficiaryRelationship;

    @SerializedName("ChequeCollectionLocation")
    private int chequeCollectionLocation;

    @SerializedName("CivilStatus")
    private int civilStatus;

    /**
     * ShippingCountryId and CountryId are separate keys, so the shipping country can hold a
     * different value from the member's own country.
     */
    @SerializedName("ShippingCountryId")
    private int shippingCountryId;

    @SerializedName("CountryId")
    private int countryId;

    /**
     * IdentityNumber is a String, so leading zeros and letters are kept; it pairs with the int
     * IdentityType below.
     */
    @SerializedName("IdentityNumber")
    private String identityNumber;

    @SerializedName("IdentityType")
    private int identityType;

    @SerializedName("MarketingSource")
    private int marketingSource;

    /**
     * ParentUniqueNo, ReferredBy and RelationType use the same keys as in SupplementaryUserInfo,
     * so both objects place these values under identical JSON names.
     */
    @SerializedName("ParentUniqueNo")
    private String parentUniqueNo;

    @SerializedName("PersonName")
    private String personName;

    /**
     * Named _package because package is a reserved word in Java; Gson still writes it as Package.
     */
    @SerializedName("Package")
    private String _package;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("PostalCode")
    private String postalCode;

    /**
     * Stored as a plain String; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("ProfileImageURL")
    private String profileImageURL;

    @SerializedName("ProvinceId")
    private int provinceId;

    @SerializedName("ReceiverContactNo")
    private String receiverContactNo;

    @SerializedName("ReferredBy")
    private String referredBy;

    @SerializedName("RelationType")
    private String relationType;

    @SerializedName("SpouseName")
    private String spouseName;

    /**
     * The Java name townCity maps to the key Town_City with an underscore, so the annotation, not
     * the field name, fixes the JSON.
     */
    @SerializedName("Town_City")
    private String townCity;

    @SerializedName("UserName")
    private String userName;


    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setBeneficiaryAge(int beneficiaryAge) {
        this.beneficiaryAge = beneficiaryAge;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryRelationship(int beneficiaryRelationship) {
        this.beneficiaryRelationship = beneficiaryRelationship;
    }

    public void setChequeCollectionLocation(int chequeCollectionLocation) {
        this.chequeCollectionLocation = chequeCollectionLocation;
    }

    public void setCivilStatus(int civilStatus) {
        this.civilStatus = civilStatus;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setMarketingSource(int marketingSource) {
        this.marketingSource = marketingSource;
    }

    public void setParentUniqueNo(String parentUniqueNo) {
        this.parentUniqueNo = parentUniqueNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void set_package(String _package) {
        this._package = _package;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setReceiverContactNo(String receiverContactNo) {
        this.receiverContactNo = receiverContactNo;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setShippingCountryId(int shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setTownCity(String townCity) {
        this.townCity = townCity;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
