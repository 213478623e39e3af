/*
 * Plain serializable holder of the new member's answers: every field is public and set directly
 * with no checks. The int fields hold ids or counts that this class does not interpret, and any
 * field left unset stays 0 or null.
 */
package sg.briraria.frontrawnative.entities;

import java.io.Serializable;

/**
 * The new member's details typed during a package purchase (basic info and address screens).
 */
public class BasicInfoData implements Serializable {
    public String profilePic;
    public int nationality;
    public int identityType;
    public String identityNumber;
    public int civilStatus;
    public String spouseName;
    public String beneficiaryName;
    public int beneficiaryAge;
    public int beneficiaryRelation;
    public int chequeCollectionLocation;
    public int marketingSource;

    /**
     * The address part of the details, with the phone's country code kept apart from the number
     * itself.
     */
    public String addressLine1;
    public String addressLine2;
    public String townCity;
    public String postalCode;
    public String phoneNo;
    public String phoneNoCountryCode;
    public int countryId;
    public int provinceId;
}
