/*
 * Request body carrying one QR code string, set by the constructor and sent under the key
 * qrUniqueNumber.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadQRRequest implements Serializable {
    @SerializedName("qrUniqueNumber")
    private String qrCode;

    public ReadQRRequest(String qrCode) {
        this.qrCode = qrCode;
    }
}
