/*
 * Carries the cart-wide settings of a GC order (coupon, currency, shipping location and method,
 * and balance flags and amounts) through setters only. Gson reads the fields directly, so the
 * setter names do not affect the JSON.
 */
package sg.briraria.frontrawnative.api.requests.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCCartMasterObj implements Serializable {

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    /**
     * Primitive int ids default to 0, and Gson writes that 0 rather than dropping the key, so an
     * unset province still reaches the JSON.
     */
    @SerializedName("ProvinceId")
    private int provinceId;

    @SerializedName("ShippingCountryId")
    private int shippingCountryId;

    @SerializedName("ShippingMethodType")
    private int shippingMethodType;

    /**
     * Gson matches these keys by the annotation text, spelling included, so editing the string
     * changes what is sent even if the field name stays the same.
     */
    @SerializedName("UseGCBalenceApplied")
    private boolean useGCBalenceApplied;

    @SerializedName("GCBalence")
    private int gCBalence;

    @SerializedName("WalletAmount")
    private int walletAmount;

    @SerializedName("GCCouponApplied")
    private boolean gCCouponApplied;

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setShippingCountryId(int shippingCountryId) {
        this.shippingCountryId = shippingCountryId;
    }

    public void setShippingMethodType(int shippingMethodType) {
        this.shippingMethodType = shippingMethodType;
    }

    public void setUseGCBalenceApplied(boolean useGCBalenceApplied) {
        this.useGCBalenceApplied = useGCBalenceApplied;
    }

    public void setgCBalence(int gCBalence) {
        this.gCBalence = gCBalence;
    }

    public void setgCCouponApplied(boolean gCCouponApplied) {
        this.gCCouponApplied = gCCouponApplied;
    }
}
