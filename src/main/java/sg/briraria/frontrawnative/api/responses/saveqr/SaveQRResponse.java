package sg.briraria.frontrawnative.api.responses.saveqr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.readqr.ReadQRData;

/**
 * The body carries the short code the QR string was saved under, as "qrResponse".
 */
public class SaveQRResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private ReadQRData body;

    public ReadQRData getBody() {
        return body;
    }
}
