/*
 * Reads the reply body as an array of SubPackage. The getter, named getGetSubPackages, returns
 * that same array, or null when body is missing.
 */
package sg.briraria.frontrawnative.api.responses.subpackagesinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class LoadSubPackagesResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private SubPackage[] subPackages;

    public SubPackage[] getGetSubPackages() {
        return subPackages;
    }
}
