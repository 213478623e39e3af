/*
 * Unlike the array-based replies, "body" here is a single JSON object parsed into one
 * GCProductData; getData returns it, or null if it is absent.
 */
package sg.briraria.frontrawnative.api.responses.loadgcproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class LoadGCProductsResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private GCProductData data;

    public GCProductData getData() {
        return data;
    }
}
