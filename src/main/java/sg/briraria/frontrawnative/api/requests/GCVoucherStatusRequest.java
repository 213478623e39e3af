/*
 * Request body for a GC voucher status check. It carries a country ID, a GC value, a unique number
 * and a voucher ID beside the inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCVoucherStatusRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("GcValue")
    private int gcValue;
    @SerializedName("UniqueNo")
    private String uniqueNo;
    @SerializedName("VoucherId")
    private String voucherId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * This setter is named setGCValue, unlike setGcValue in GenerateGiftVoucherRequest. It fills
     * the GcValue key.
     */
    public void setGCValue(int gcValue) {
        this.gcValue = gcValue;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
