/*
 * Holds a gift voucher's status as Gson parses it from the reply body; numeric keys go into int
 * and double fields, and the rest stay strings.
 */
package sg.briraria.frontrawnative.api.responses.gcvoucherstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCVoucherStatusData implements Serializable {
    @SerializedName("voucherStatus")
    private String voucherStatus;

    @SerializedName("voucherPackage")
    private int voucherPackage;

    @SerializedName("sharedByUniqueNo")
    private String sharedByUniqueNo;

    @SerializedName("sharedEmail")
    private String sharedEmail;

    @SerializedName("voucherValue")
    private double voucherValue;

    @SerializedName("isProductDelivered")
    private String isProductDelivered;

    @SerializedName("sharetoName")
    private String sharetoName;

    @SerializedName("phoneNo")
    private String phoneNo;

    /**
     * Returns 0.0 when the reply had no voucherValue key, since Gson leaves a missing primitive at
     * its default.
     */
    public double getVoucherValue() {
        return voucherValue;
    }
}
