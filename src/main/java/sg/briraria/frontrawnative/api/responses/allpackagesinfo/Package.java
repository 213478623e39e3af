/*
 * Gson model of one package entry, used both in the all-packages list and in the dashboard
 * payload.
 */
package sg.briraria.frontrawnative.api.responses.allpackagesinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Package implements Serializable {

    @SerializedName("packageId")
    private Integer packageId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("packageImageURL")
    private String packageImageURL;

    /**
     * This is a boxed Boolean, so an absent or null "finalPackage" key yields null rather than
     * false. Callers that unbox getFinalPackage must allow for that.
     */
    @SerializedName("finalPackage")
    private Boolean finalPackage;

    public Boolean getFinalPackage() {
        return finalPackage;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public String getPackageImageURL() {
        return packageImageURL;
    }

    public String getPackageName() {
        return packageName;
    }
}
