/*
 * Order-wide summary sent as "cartMasterObj": coupon, currency, province, shipping country,
 * shipping method and wallet amount. Only setters exist, so the object is built and serialized but
 * never read back here.
 */
package sg.briraria.frontrawnative.api.requests.registerproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartMaster implements Serializable {

    /**
     * The two String fields stay null until their setters run, while the int and double fields
     * start at zero.
     */
    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("ProvinceId")
    private int provinceId;

    @SerializedName("ShippingCountryId")
    private int shippingCountryId;

    /**
     * Shipping method is sent as a plain int code, not as a name.
     */
    @SerializedName("ShippingMethodType")
    private int shippingMethodType;

    /**
     * Sent as a JSON number with a fraction when needed, for example 12.5.
     */
    @SerializedName("WalletAmount")
    private double walletAmount;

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

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

}
