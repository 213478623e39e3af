/*
 * Wraps the earning report reply: the JSON "body" array becomes an array of entries, next to
 * whatever GeneralSuccessResponse carries.
 */
package sg.briraria.frontrawnative.api.responses.earningreport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class EarningReportResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private EarningReportData[] reportData;

    public EarningReportData[] getReportData() {
        return reportData;
    }

}
