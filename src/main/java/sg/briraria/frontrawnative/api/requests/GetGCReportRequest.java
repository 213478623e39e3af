/*
 * Body of a GC report query for the account keyed UniqueNo between FromDate and ToDate, filled
 * through setters and serialized by Gson along with the fields inherited from BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Dates are sent as the caller formats them (DateUtils.formatDate).
 */
public class GetGCReportRequest extends BaseRequest implements Serializable {
    @SerializedName("UniqueNo")
    private String uniqueNo;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    /**
     * Nothing here checks that fromDate comes before toDate.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
