/*
 * Holds the single text value that a QR-reading reply returns under qrResponse, or null when that
 * key is absent.
 */
package sg.briraria.frontrawnative.api.responses.readqr;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadQRData implements Serializable {
    @SerializedName("qrResponse")
    private String qrResponse;

    public String getQrResponse() {
        return qrResponse;
    }
}
