/*
 * One sub-package within a package: its own id, the parent packageId that links it back, its name
 * and its price.
 */
package sg.briraria.frontrawnative.api.responses.subpackagesinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubPackage implements Serializable {
    @SerializedName("subPackageId")
    private int subPackageId;
    @SerializedName("packageId")
    private int packageId;
    @SerializedName("subPackageName")
    private String subPackageName;
    /**
     * A double, taken as sent; like the int ids, it reads 0 when its key is missing from the
     * reply.
     */
    @SerializedName("price")
    private double price;

    public int getSubPackageId() {
        return subPackageId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getSubPackageName() {
        return subPackageName;
    }

    public double getPrice() {
        return price;
    }
}
