/*
 * GC product detail request carrying a product ID, a country ID and an IsTypeGC flag beside the
 * inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadGCProductInfoRequest extends BaseRequest implements Serializable {
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("IsTypeGC")
    private boolean isTypeGC;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Fills IsTypeGC. If this is never called, the flag is sent as false, the boolean default.
     */
    public void setTypeGC(boolean isTypeGC) {
        this.isTypeGC = isTypeGC;
    }
}
