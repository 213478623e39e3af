/*
 * Profile image payload. The image data is sent as a string under the key "base64string" next to
 * "UniqueNo", and both are set through setters.
 */
package sg.briraria.frontrawnative.api.requests.updateprofileimage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileImageInfo implements Serializable {

    @SerializedName("base64string")
    private String imageData;

    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

}
