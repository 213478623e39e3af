/*
 * Product detail request pairing an integer country ID and an integer product ID with the
 * inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfoRequest extends BaseRequest implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    /**
     * Both IDs are sent as 0 if their setters are never called.
     */
    @SerializedName("ProductId")
    private int productId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
