/*
 * Wraps the cart reply, mapping the JSON "body" object to GetCartProductData; getGetData returns
 * null when body is missing.
 */
package sg.briraria.frontrawnative.api.responses.getcartproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetCartProductResponse extends GeneralSuccessResponse implements Serializable {
    //This class contains the response class of getCartProducts api

    @SerializedName("body")
    private GetCartProductData getData;

    public GetCartProductData getGetData() {
        return getData;
    }

}
