/*
 * Holds one family member's name and relation as plain strings.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FamilyMembersInfo implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("relation")
    public String relation;


}
