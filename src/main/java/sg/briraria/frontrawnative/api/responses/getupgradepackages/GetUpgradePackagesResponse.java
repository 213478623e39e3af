/*
 * Parses a reply whose "body" array holds Package objects, the same type used in allpackagesinfo;
 * getPackages returns that array as-is, or null if "body" was missing from the JSON.
 */
package sg.briraria.frontrawnative.api.responses.getupgradepackages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.allpackagesinfo.Package;

public class GetUpgradePackagesResponse extends GeneralSuccessResponse implements Serializable {
    /**
     * Package resolves to the imported allpackagesinfo type because a single-type import shadows
     * java.lang.Package; dropping the import would make this field refer to java.lang.Package
     * instead.
     */
    @SerializedName("body")
    private Package[] packages;

    public Package[] getPackages() {
        return packages;
    }
}
