/*
 * Wraps the voucher report reply; the JSON "body" array becomes GCReportData rows, and an empty
 * array gives a zero-length result.
 */
package sg.briraria.frontrawnative.api.responses.getgcreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetGCReportResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GCReportData[] data;

    public GCReportData[] getData() {
        return data;
    }

}
