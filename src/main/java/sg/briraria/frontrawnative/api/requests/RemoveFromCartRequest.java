/*
 * Cart removal request that identifies the entry by person cart ID, product ID, country ID and
 * unique number, plus the inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveFromCartRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    /**
     * PersonCartId and ProductId are separate ints. Each is sent as 0 if its setter is never
     * called.
     */
    @SerializedName("PersonCartId")
    private int personCartId;
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPersonCartId(int personCartId) {
        this.personCartId = personCartId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
