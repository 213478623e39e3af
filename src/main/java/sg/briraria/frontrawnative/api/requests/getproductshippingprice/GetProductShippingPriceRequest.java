package sg.briraria.frontrawnative.api.requests.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartList;

public class GetProductShippingPriceRequest extends BaseRequest implements Serializable {

    @SerializedName("cartList")
    private CartList[] cartList;
    @SerializedName("CountryId")
    private int countryId;
    /**
     * The key has an "Is" prefix that the setter name lacks, and "membercountryid" below is all
     * lower case. Keep the keys exactly as they are.
     */
    @SerializedName("IsTypeGC")
    private boolean isTypeGC;
    @SerializedName("membercountryid")
    private int memberCountryid;
    @SerializedName("ProvinceId")
    private int provinceId;
    @SerializedName("UniqueNo")
    private String uniqueNo;


    /**
     * Any int left unset is sent as 0, not omitted.
     */
    public void setCartList(CartList[] cartList) {
        this.cartList = cartList;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setMemberCountryid(int memberCountryid) {
        this.memberCountryid = memberCountryid;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setTypeGC(boolean typeGC) {
        isTypeGC = typeGC;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
