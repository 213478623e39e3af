package sg.briraria.frontrawnative.api.requests.registerUpgradePackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cart part of an upgrade-package order. Unset int fields are sent as 0.
 */
public class UpgradePackageCartDetail implements Serializable {
    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("ProvinceId")
    private int provinceId;

    @SerializedName("Quantity")
    private int quantity;

    @SerializedName("ShippingCountryId")
    private int shippingCountryId;

    @SerializedName("ShippingMethodType")
    private int shippingMethodType;

    /**
     * Integer rather than int, so leaving it null drops the key under default Gson, whereas an int
     * would always send 0.
     */
    @SerializedName("SubPackageID")
    private Integer subPackageID;

    /**
     * Held as int, so only whole wallet amounts can be expressed.
     */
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

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShippingCountryId(int shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setShippingMethodType(int shippingMethodType) {
        this.shippingMethodType = shippingMethodType;
    }


    public void setSubPackageID(Integer subPackageID) {
        this.subPackageID = subPackageID;
    }

}
