/*
 * Update request that adds a nested beneficiary object to whatever BaseRequest carries. Gson
 * writes inherited fields along with the one declared here.
 */
package sg.briraria.frontrawnative.api.requests.updatebeneficiaryinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

public class UpdateBeneficiaryInfoRequest extends BaseRequest implements Serializable {

    /**
     * The caller must set this before sending, or no beneficiary data is included.
     */
    @SerializedName("beneficiaryInfo")
    private BeneficiaryInfo beneficiaryInfo;

    // Setter Methods
    //****************************************************************************************

    public void setBeneficiaryInfo(BeneficiaryInfo beneficiaryInfo) {
        this.beneficiaryInfo = beneficiaryInfo;
    }

}
