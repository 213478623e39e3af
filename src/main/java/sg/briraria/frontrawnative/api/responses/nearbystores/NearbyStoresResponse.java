/*
 * Adds the body array of store records to the fields inherited from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses.nearbystores;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class NearbyStoresResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private NearbyStoresData[] nearbyStore;

    /**
     * Returns null if the reply has no body key; an empty JSON array gives a zero-length array.
     */
    public NearbyStoresData[] getNearbyStore() {
        return nearbyStore;
    }
}
