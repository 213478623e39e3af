/*
 * Wraps the product list reply, binding the JSON "body" object to GetProductsData, whose array
 * holds the products; the getter gives null if body is absent.
 */
package sg.briraria.frontrawnative.api.responses.getproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetProductsResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GetProductsData getProductsData;

    public GetProductsData getGetProductsData() {
        return getProductsData;
    }

}
