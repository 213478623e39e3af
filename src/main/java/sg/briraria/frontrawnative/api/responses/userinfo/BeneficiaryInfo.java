/*
 * Holds one beneficiary record from the user-info payload, mapped by Gson.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeneficiaryInfo implements Serializable {
    @SerializedName("beneficiaryName")
    public String name;

    @SerializedName("beneficiaryAge")
    public int age;

    /**
     * Holds a numeric id, not text; the RelationshipMaster entries in the same payload pair ids
     * with labels.
     */
    @SerializedName("beneficiaryRelationShip")
    public int relationshipId;


}
