/*
 * Package voucher status request that holds its own accessToken field instead of extending
 * BaseRequest. It also carries an upgrade flag, package, sub-package, unique ID and voucher ID.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageVoucherStatusRequest implements Serializable {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * isUpgrade is stored as an int rather than a boolean, so it is written as a number. If left
     * unset, it is 0.
     */
    @SerializedName("IsUpgrade")
    private int isUpgrade;
    @SerializedName("PackageSelected")
    private int selectedPackage;
    /**
     * The selectedSubPackage field is sent under the key SubPackageId.
     */
    @SerializedName("SubPackageId")
    private int selectedSubPackage;
    @SerializedName("UniqueId")
    private String uniqueId;
    @SerializedName("VoucherId")
    private String voucherId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public void setSelectedPackage(int selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public void setSelectedSubPackage(int selectedSubPackage) {
        this.selectedSubPackage = selectedSubPackage;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
