/*
 * Adds a cart payload, read from the JSON "body" key, to the success fields it inherits.
 */
package sg.briraria.frontrawnative.api.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.getcartproducts.GetCartProductData;

public class AddToCartResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GetCartProductData getData;

    public GetCartProductData getGetData() {
        return getData;
    }
}
