/*
 * Gson maps the reply's "body" JSON array onto GetShippingPriceData entries, one per shipping
 * option, alongside the fields inherited from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetProductShippingPriceResponse extends GeneralSuccessResponse
        implements Serializable {
    @SerializedName("body")
    private GetShippingPriceData[] data;

    /**
     * Returns the parsed array itself, not a copy, and null when the JSON had no "body" key.
     */
    public GetShippingPriceData[] getData() {
        return data;
    }
}
