/*
 * Adds one order-registration result, read from the JSON key body, to the fields inherited from
 * GeneralSuccessResponse; getData returns null when body is absent.
 */
package sg.briraria.frontrawnative.api.responses.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class RegisterGCProductOrderResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private RegisterGCProductOrderData data;

    public RegisterGCProductOrderData getData() {
        return data;
    }
}
