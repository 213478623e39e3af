/*
 * Gson model of one supplementary account listed in BusinessInfoResponseData. It carries the
 * account's package details, the holder's name, profile image and unique number, and an account
 * type.
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplementaryAccount implements Serializable {

    @SerializedName("packageImageURL")
    private String packageImageURL;

    @SerializedName("packageName")
    private String packageName;

    /**
     * This is a primitive int, so a missing "packageId" key leaves 0 instead of null.
     */
    @SerializedName("packageId")
    private int packageId;

    /**
     * These three fields read keys spelled "supplymentry...". The annotation strings, not the
     * field names, must match the server JSON exactly.
     */
    @SerializedName("supplymentryName")
    private String supplementaryName;

    @SerializedName("supplymentryProfileImageURL")
    private String supplementaryProfileImageURL;

    @SerializedName("supplymentryUniqueNo")
    private String supplementaryUniqueNo;

    @SerializedName("accountType")
    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public String getPackageImageURL() {
        return packageImageURL;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSupplementaryName() {
        return supplementaryName;
    }

    public String getSupplementaryProfileImageURL() {
        return supplementaryProfileImageURL;
    }

    public String getSupplementaryUniqueNo() {
        return supplementaryUniqueNo;
    }




}
