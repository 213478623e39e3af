/*
 * Request body carrying a GC value and a unique number with the inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenerateGiftVoucherRequest extends BaseRequest implements Serializable {
    /**
     * Integer amount. If it is never set, it is sent as 0, the Java default.
     */
    @SerializedName("GcValue")
    private int gcValue;
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setGcValue(int gcValue) {
        this.gcValue = gcValue;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
