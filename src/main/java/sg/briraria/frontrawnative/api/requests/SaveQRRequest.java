/*
 * Request body holding one QR string, set by the constructor and sent under the key qrString.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveQRRequest implements Serializable {
    @SerializedName("qrString")
    private String qrString;

    public SaveQRRequest(String qrString) {
        this.qrString = qrString;
    }
}
