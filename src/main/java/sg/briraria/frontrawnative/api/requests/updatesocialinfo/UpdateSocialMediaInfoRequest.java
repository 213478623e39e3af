/*
 * Update request that sends a SocialInfo under "socialMediaInfo", in addition to the fields
 * inherited from BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests.updatesocialinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

public class UpdateSocialMediaInfoRequest extends BaseRequest implements Serializable {

    /**
     * This is the only field declared here, and setSocialMediaInfo is the only place that sets it.
     */
    @SerializedName("socialMediaInfo")
    private SocialInfo socialMediaInfo;

    // Setter Methods
    //****************************************************************************************

    public void setSocialMediaInfo(SocialInfo socialMediaInfo) {
        this.socialMediaInfo = socialMediaInfo;
    }

}
