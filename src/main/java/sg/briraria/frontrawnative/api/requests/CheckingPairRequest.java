/*
 * Request body holding three strings, the DR unique number, a relation and an upline unique
 * number, each filled by its own setter. It does not extend BaseRequest, so no access token is
 * sent.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckingPairRequest implements Serializable {
    @SerializedName("DRUniqueNo")
    private String drUniqueNo;
    /**
     * The relation is stored exactly as given, with no check on its content.
     */
    @SerializedName("Relation")
    private String relation;
    @SerializedName("UplineUniqueNo")
    private String uplineUniqueNo;

    public void setDrUniqueNo(String drUniqueNo) {
        this.drUniqueNo = drUniqueNo;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setUplineUniqueNo(String uplineUniqueNo) {
        this.uplineUniqueNo = uplineUniqueNo;
    }
}
