/*
 * Update request that places a PersonalInfo under "personalInfo", alongside whatever fields it
 * inherits from BaseRequest.
 */
package sg.briraria.frontrawnative.api.requests.updatepersonalinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

public class UpdatePersonalInfoRequest extends BaseRequest implements Serializable {

    /**
     * This stays null until setPersonalInfo runs, and no other code here assigns it.
     */
    @SerializedName("personalInfo")
    private PersonalInfo personalInfo;

    // Setter Methods
    //****************************************************************************************

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

}
