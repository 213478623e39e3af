/*
 * Wraps a reply whose "body" array Gson fills with GetShippingTypeData items; getData returns that
 * array directly, or null when the key is absent.
 */
package sg.briraria.frontrawnative.api.responses.getshippingtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GetShippingTypeResponse extends GeneralSuccessResponse
        implements Serializable {
    @SerializedName("body")
    private GetShippingTypeData[] data;

    public GetShippingTypeData[] getData() {
        return data;
    }
}
