/*
 * Reads the default-address reply, whose "body" array Gson parses into the same
 * GetShippingPriceData type used for shipping prices, so each entry's address comes through
 * getShippingAddress.
 */
package sg.briraria.frontrawnative.api.responses.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetUserDefaultAddressResponse extends GeneralSuccessResponse
        implements Serializable {
    @SerializedName("body")
    private GetShippingPriceData[] data;

    /**
     * Hands back the internal array unchanged, or null when "body" was absent.
     */
    public GetShippingPriceData[] getData() {
        return data;
    }
}
