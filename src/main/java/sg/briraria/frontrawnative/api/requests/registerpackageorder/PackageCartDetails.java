/*
 * Holds the cart of a package order: coupon, currency, shipping location and method, quantity,
 * sub-package and wallet amount. Values are stored with plain setters and written by Gson under
 * capitalized keys.
 */
package sg.briraria.frontrawnative.api.requests.registerpackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageCartDetails implements Serializable {

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    /**
     * Every numeric field is a primitive int, so any left unset is sent as 0.
     * PrimaryPackageCartDetails differs, since its null Integer fields are omitted by default.
     */
    @SerializedName("ProvinceId")
    private int provinceId;

    @SerializedName("Quantity")
    private int quantity;

    @SerializedName("ShippingCountryId")
    private int shippingCountryId;

    @SerializedName("ShippingMethodType")
    private int shippingMethodType;

    @SerializedName("SubPackageID")
    private int subPackageID;

    @SerializedName("WalletAmount")
    private int walletAmount;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Quantity is stored as given; no range check happens here, so zero or negative values reach
     * the JSON unchanged.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShippingCountryId(int shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setShippingMethodType(int shippingMethodType) {
        this.shippingMethodType = shippingMethodType;
    }

    public void setSubPackageID(int subPackageID) {
        this.subPackageID = subPackageID;
    }

    public void setWalletAmount(int walletAmount) {
        this.walletAmount = walletAmount;
    }
}
