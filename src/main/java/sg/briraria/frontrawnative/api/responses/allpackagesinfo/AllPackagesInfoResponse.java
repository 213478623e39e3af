/*
 * Gson model for a response whose "body" array holds packages, on top of the fields inherited from
 * GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses.allpackagesinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class AllPackagesInfoResponse extends GeneralSuccessResponse implements Serializable {

    /**
     * Gson fills this from the JSON key "body", and it stays null when that key is absent.
     */
    @SerializedName("body")
    private Package[] packages;

    public Package[] getPackages() {
        return packages;
    }

}
