/*
 * Models an order-update reply: the shared success fields come from GeneralSuccessResponse, and
 * the JSON "body" array becomes UpdateOrderData entries.
 */
package sg.briraria.frontrawnative.api.responses.updateorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class UpdateOrderResponse extends GeneralSuccessResponse implements Serializable {
    /**
     * Gson leaves this array null when the reply has no "body" key.
     */
    @SerializedName("body")
    private UpdateOrderData data[];

    public UpdateOrderData[] getData() {
        return data;
    }
}
