/*
 * Validation request carrying one unique number, set by the constructor, with no access token
 * attached.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidUniqueNoRequest implements Serializable {
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public ValidUniqueNoRequest(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
