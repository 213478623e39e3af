/*
 * Holds one row of the gift voucher report, with public fields that callers read directly instead
 * of through getters.
 */
package sg.briraria.frontrawnative.api.responses.getgcreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCReportData implements Serializable {

    @SerializedName("sno")
    public int sno;

    @SerializedName("shareToNumber")
    public String shareToNumber;

    @SerializedName("gcPoints")
    public int gcPoints;

    /**
     * Dates such as sharedOn and voucherUsedOn stay as strings; no parsing happens here.
     */
    @SerializedName("sharedOn")
    public String sharedOn;

    @SerializedName("voucherUsed")
    public String voucherUsed;

    @SerializedName("sharedToEmail")
    public String sharedToEmail;

    @SerializedName("voucherUsedOn")
    public String voucherUsedOn;

    @SerializedName("sharedToName")
    public String sharedToName;

    @SerializedName("voucherId")
    public String voucherId;
}
