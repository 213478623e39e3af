/*
 * GC product request carrying a unique number under UniqueNo with the inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadGCProductRequest extends BaseRequest implements Serializable {
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
