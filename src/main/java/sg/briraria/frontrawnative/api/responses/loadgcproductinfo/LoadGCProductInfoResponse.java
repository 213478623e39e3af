/*
 * Holds the product-info reply: Gson fills its "body" array with GCProductInfo entries, and
 * getGcProductInfo returns that array itself, or null if the key is absent.
 */
package sg.briraria.frontrawnative.api.responses.loadgcproductinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class LoadGCProductInfoResponse extends GeneralSuccessResponse
        implements Serializable {
    @SerializedName("body")
    private GCProductInfo[] gcProductInfo;

    public GCProductInfo[] getGcProductInfo() {
        return gcProductInfo;
    }
}
