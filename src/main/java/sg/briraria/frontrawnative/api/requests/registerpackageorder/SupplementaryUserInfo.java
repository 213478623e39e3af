/*
 * Describes the user attached to a package order: country, main and parent account numbers,
 * referrer, relation type and package name, all set through plain setters.
 */
package sg.briraria.frontrawnative.api.requests.registerpackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplementaryUserInfo implements Serializable {

    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("MainAccountUniqueNo")
    private String mainAccountUniqueNo;

    @SerializedName("ParentUniqueNo")
    private String parentUniqueNo;

    @SerializedName("ReferredBy")
    private String referredBy;

    /**
     * RelationType is a String, sent as given, with no check on its value.
     */
    @SerializedName("RelationType")
    private String relationType;

    /**
     * Named _package because package is a Java keyword; the annotation still writes it as Package.
     */
    @SerializedName("Package")
    private String _package;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setMainAccountUniqueNo(String mainAccountUniqueNo) {
        this.mainAccountUniqueNo = mainAccountUniqueNo;
    }

    public void setParentUniqueNo(String parentUniqueNo) {
        this.parentUniqueNo = parentUniqueNo;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void set_package(String _package) {
        this._package = _package;
    }
}
