/*
 * Holds the cart of a primary package order with the same keys as PackageCartDetails, but its
 * numbers are boxed Integer. Left unset, they stay null, and Gson with default settings leaves
 * them out of the JSON instead of sending 0.
 */
package sg.briraria.frontrawnative.api.requests.registerprimarypackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrimaryPackageCartDetails implements Serializable {

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("ProvinceId")
    private Integer provinceId;

    @SerializedName("Quantity")
    private Integer quantity;

    @SerializedName("ShippingCountryId")
    private Integer shippingCountryId;

    @SerializedName("ShippingMethodType")
    private Integer shippingMethodType;

    @SerializedName("SubPackageID")
    private Integer subPackageID;

    @SerializedName("WalletAmount")
    private Integer walletAmount;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The setters take Integer, so callers may pass null to drop a key; passing an int autoboxes
     * it.
     */
    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShippingCountryId(Integer shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setShippingMethodType(Integer shippingMethodType) {
        this.shippingMethodType = shippingMethodType;
    }

    /**
     * SubPackageID is stored as given; a null here omits the key under Gson's default settings.
     */
    public void setSubPackageID(Integer subPackageID) {
        this.subPackageID = subPackageID;
    }
}
