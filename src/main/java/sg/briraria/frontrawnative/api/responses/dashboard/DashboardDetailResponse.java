/*
 * Gson model of a dashboard response that exposes its "body" payload as a public field rather than
 * through a getter.
 */
package sg.briraria.frontrawnative.api.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class DashboardDetailResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    public DashbaordData data;
}
