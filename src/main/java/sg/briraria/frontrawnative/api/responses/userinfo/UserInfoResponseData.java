/*
 * Gathers the whole user-info payload in one object: the profile sections as nested objects, the
 * member lists, and lookup arrays whose ids the profile fields refer to. Gson builds the full tree
 * in one pass, and each part stays null when its key is absent.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoResponseData implements Serializable {

    @SerializedName("basicInfo")
    public BasicInfo basicInfo;

    @SerializedName("contactInfo")
    public ContactInfo contactInfo;

    @SerializedName("beneficiaryInfo")
    public BeneficiaryInfo beneficiaryInfo;

    /**
     * Each list arrives under an "lst"-prefixed key, and a missing key gives null rather than an
     * empty array.
     */
    @SerializedName("lstFamilyMembersInfo")
    public FamilyMembersInfo[] familyMembersInfo;

    @SerializedName("lstSocialMediaInfo")
    public SocialMediaInfo[] socialMediaInfo;

    @SerializedName("lstsupplementaryInfo")
    public SupplementaryInfo[] supplementaryInfo;

    /**
     * Lookup tables of id and label pairs; a numeric field elsewhere, such as relationshipId, has
     * a readable label only through these.
     */
    @SerializedName("relationShipMaster")
    public RelationshipMaster[] relationshipMaster;

    /**
     * CivilStatus is not imported, so it resolves from this same package.
     */
    @SerializedName("civilStatus")
    public CivilStatus[] civilStatuses;

    @SerializedName("countryMaster")
    public CountryMaster[] countryMaster;

    @SerializedName("provinceMaster")
    public ProvinceMaster[] provinceMasters;

}
