/*
 * Holds the status of a voucher package as decoded by Gson: the shipping country, province and
 * method as integer ids, the package number and its value, and contact and status text. Only the
 * numeric fields have getters, and each defaults to zero when its key is missing.
 */
package sg.briraria.frontrawnative.api.responses.packagevoucherstatus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageVoucherStatusData implements Serializable {
    @SerializedName("shippingCountryId")
    private int shippingCountryId;

    @SerializedName("shippingMethod")
    private int shippingMethod;

    @SerializedName("shippingProvinceId")
    private int shippingProvinceId;

    @SerializedName("voucherPackage")
    private int voucherPackage;

    @SerializedName("voucherValue")
    private double voucherValue;

    @SerializedName("phoneNo")
    private String phoneNo;

    @SerializedName("sharedEmail")
    private String sharedEmail;

    @SerializedName("sharetoName")
    private String sharetoName;

    @SerializedName("voucherStatus")
    private String voucherStatus;

    /**
     * Declared as a String rather than a boolean, so the flag is kept as the text the reply sends.
     */
    @SerializedName("isProductDelivered")
    private String isProductDelivered;

    public int getShippingCountryId() {
        return shippingCountryId;
    }

    public int getShippingMethod() {
        return shippingMethod;
    }

    public int getShippingProvinceId() {
        return shippingProvinceId;
    }

    public int getVoucherPackage() {
        return voucherPackage;
    }

    public double getVoucherValue() {
        return voucherValue;
    }
}
