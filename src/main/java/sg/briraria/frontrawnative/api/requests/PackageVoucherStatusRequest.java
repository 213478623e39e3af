package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * This declares its own accessToken instead of extending BaseRequest, so setAccessToken must be
 * called or the token stays null.
 */
public class PackageVoucherStatusRequest implements Serializable {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * IsUpgrade is an int, so it is sent as a JSON number rather than true or false.
     */
    @SerializedName("IsUpgrade")
    private int isUpgrade;
    @SerializedName("PackageSelected")
    private int selectedPackage;
    @SerializedName("SubPackageId")
    private int selectedSubPackage;
    /**
     * The key is "UniqueId", and unset ints go out as 0.
     */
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

    /**
     * Not sent: the callback executeRequest() reports to.
     */
    private transient APICallback callback;

    public PackageVoucherStatusRequest() {
    }

    public PackageVoucherStatusRequest(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setCallback(APICallback callback) {
        this.callback = callback;
    }

    /**
     * An upgrade sends IsUpgrade 1 and the user's UniqueId, as PackageVoucherRedeemClickListener
     * does.
     */
    public void setIsForUpgradeCall(boolean isForUpgradeCall) {
        this.isUpgrade = isForUpgradeCall ? 1 : 0;
        this.uniqueId = isForUpgradeCall ? PreferencesUtils.getLoginData().userUniqueId : null;
    }

    public APIRequest executeRequest() {
        if (accessToken == null) {
            accessToken = PreferencesUtils.getAccessToken();
        }
        return APIHelper.getPackageVoucherStatus(this, callback);
    }
}
