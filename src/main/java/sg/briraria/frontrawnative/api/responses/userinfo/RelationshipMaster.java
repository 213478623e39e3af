/*
 * Holds one relationship lookup entry, an id paired with a label from the "value" key.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationshipMaster implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("value")
    public String relation;

    /**
     * Returns the label, so the entry shows as its relationship text wherever it is turned into a
     * string.
     */
    @Override
    public String toString() {
        return relation;
    }


}
