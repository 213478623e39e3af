/*
 * Adds the body array of product records to the fields inherited from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses.productinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class ProductInfoResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private ProductInfoData[] getProductInfo;

    /**
     * Returns null when body is absent from the reply.
     */
    public ProductInfoData[] getGetProductInfo() {
        return getProductInfo;
    }
}
