/*
 * Wraps the voucher status reply, binding the JSON "body" object to a single voucher record;
 * getBody returns null if body is missing.
 */
package sg.briraria.frontrawnative.api.responses.gcvoucherstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GCVoucherStatusResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GCVoucherStatusData body;

    public GCVoucherStatusData getBody() {
        return body;
    }

}
