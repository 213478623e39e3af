/*
 * Update request that wraps a ContactInfo on top of the fields inherited from BaseRequest, using
 * one setter.
 */
package sg.briraria.frontrawnative.api.requests.updatecontactinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

public class UpdateContactInfoRequest extends BaseRequest implements Serializable {

    /**
     * The key is "personalInfo", the same key UpdatePersonalInfoRequest uses, so renaming this
     * field does not change the payload.
     */
    @SerializedName("personalInfo")
    private ContactInfo contactInfo;

    // Setter Methods
    //****************************************************************************************

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

}
