/*
 * Adds one voucher-status object, read from the JSON key body, to the fields inherited from
 * GeneralSuccessResponse; getData returns it, or null when body is absent.
 */
package sg.briraria.frontrawnative.api.responses.packagevoucherstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class PackageVoucherStatusResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private PackageVoucherStatusData data;

    public PackageVoucherStatusData getData() {
        return data;
    }
}
