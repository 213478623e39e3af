/*
 * Adds the QR result object, read from the JSON key body, to the fields inherited from
 * GeneralSuccessResponse; it is null when body is missing.
 */
package sg.briraria.frontrawnative.api.responses.readqr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class ReadQRResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private ReadQRData body;

    public ReadQRData getBody() {
        return body;
    }
}
