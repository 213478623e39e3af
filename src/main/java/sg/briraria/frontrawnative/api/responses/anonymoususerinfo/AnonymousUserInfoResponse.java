/*
 * Gson model of a response whose "body" carries the same dashboard payload type as
 * DashboardDetailResponse, read through a getter instead of a public field.
 */
package sg.briraria.frontrawnative.api.responses.anonymoususerinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.dashboard.DashbaordData;

public class AnonymousUserInfoResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private DashbaordData data;

    public DashbaordData getData() {
        return data;
    }

}
