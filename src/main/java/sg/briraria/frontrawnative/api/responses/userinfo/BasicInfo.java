/*
 * Carries a user's basic profile, filled by Gson from JSON keys that match the field names. The
 * fields are public and read directly, with no accessors or checks.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicInfo implements Serializable {
    /**
     * This is a primitive, so a missing or JSON-null key leaves 0 rather than null, and callers
     * cannot tell absent from zero.
     */
    @SerializedName("civilStatusID")
    public int civilStatusID;

    @SerializedName("countryId")
    public int countryId;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("sex")
    public String sex;

    @SerializedName("spouseName")
    public String spouseName;

    @SerializedName("identityNumber")
    public String identityNumber;

    @SerializedName("identityName")
    public String identityName;

    @SerializedName("identityType")
    public String identityType;

    /**
     * Kept as the raw text the server sends, because nothing here parses it into a date.
     */
    @SerializedName("dateOfJoin")
    public String dateOfJoin;

    /**
     * This defaults to false when the key is missing, so false does not prove the server said
     * false.
     */
    @SerializedName("membership")
    public boolean membership;

    @SerializedName("uniqueNo")
    public String uniqueNo;

    @SerializedName("personName")
    public String personName;

    /**
     * Stored as an unparsed string, like dateOfJoin.
     */
    @SerializedName("dob")
    public String dob;

    @SerializedName("referenceURL")
    public String referenceURL;
}
