/*
 * Upgrade package request. Its uniqueNo field is sent under the JSON key UniqueId, not UniqueNo.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUpgradePackagesRequest extends BaseRequest implements Serializable {
    @SerializedName("UniqueId")
    private String uniqueNo;

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
