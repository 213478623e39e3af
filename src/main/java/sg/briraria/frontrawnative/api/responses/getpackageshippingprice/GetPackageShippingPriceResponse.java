/*
 * Wraps the package shipping price reply, parsing the "body" array into GetShippingPriceData from
 * the getproductshippingprice package, so a change to that class also changes how this reply
 * parses.
 */
package sg.briraria.frontrawnative.api.responses.getpackageshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.getproductshippingprice.GetShippingPriceData;

public class GetPackageShippingPriceResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GetShippingPriceData[] data;

    public GetShippingPriceData[] getData() {
        return data;
    }
}
