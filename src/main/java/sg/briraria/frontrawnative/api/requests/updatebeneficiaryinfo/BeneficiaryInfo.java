/*
 * Beneficiary details kept in public fields that callers assign directly, with no setters. Age and
 * relationship go out as int values.
 */
package sg.briraria.frontrawnative.api.requests.updatebeneficiaryinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeneficiaryInfo implements Serializable {

    @SerializedName("BeneficiaryAge")
    public int age;

    @SerializedName("BeneficiaryName")
    public String name;

    @SerializedName("BeneficiaryRelationShip")
    public int relationshipId;

    @SerializedName("UniqueNo")
    public String uniqueNo;

}
