/*
 * Update request that puts a ProfileImageInfo under the key "profileImageBOL", on top of the
 * fields inherited from BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests.updateprofileimage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

public class UpdateProfileImageRequest extends BaseRequest implements Serializable {

    /**
     * The Java name profileImageInfo differs from the JSON key, and only the key reaches the
     * server.
     */
    @SerializedName("profileImageBOL")
    private ProfileImageInfo profileImageInfo;

    // Setter Methods
    //****************************************************************************************

    public void setProfileImageInfo(ProfileImageInfo profileImageInfo) {
        this.profileImageInfo = profileImageInfo;
    }

}
