/*
 * Gson model of the member's current package: its banner URL, its name and whether it is the final
 * package.
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentMembershipType implements Serializable {

    @SerializedName("packageBannerURL")
    private String packageBannerURL;

    /**
     * Filled from the JSON key "package", which cannot be a Java field name because package is a
     * keyword.
     */
    @SerializedName("package")
    private String packageName;

    /**
     * This is a primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("finalPackage")
    private boolean finalPackage;

    public String getPackageBannerURL() {
        return packageBannerURL;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isFinalPackage() {
        return finalPackage;
    }

}
