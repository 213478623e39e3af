package sg.briraria.frontrawnative.api.requests.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartList;

/**
 * Only cartList and UniqueNo can be set. CountryId, membercountryid and ProvinceId are always sent
 * as 0, and IsTypeGC as false.
 */
public class GetUserDefaultAddressRequest extends BaseRequest implements Serializable {

    @SerializedName("cartList")
    private CartList[] cartList;
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("membercountryid")
    private int memberCountryid;
    @SerializedName("ProvinceId")
    private int provinceId;
    @SerializedName("UniqueNo")
    private String uniqueNo;
    @SerializedName("IsTypeGC")
    private boolean isTypeGC;

    /**
     * This is the same as Java's default value, but it states that this request always sends
     * IsTypeGC as false.
     */
    public GetUserDefaultAddressRequest() {
        this.isTypeGC = false;
    }

    public void setCartList(CartList[] cartList) {
        this.cartList = cartList;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
