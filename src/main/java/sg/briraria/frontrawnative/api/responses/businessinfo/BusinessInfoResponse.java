/*
 * Gson model of a response that wraps a member's business details under the JSON key "body",
 * alongside the inherited GeneralSuccessResponse fields.
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class BusinessInfoResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private BusinessInfoResponseData data;

    public BusinessInfoResponseData getData() {
        return data;
    }
}
