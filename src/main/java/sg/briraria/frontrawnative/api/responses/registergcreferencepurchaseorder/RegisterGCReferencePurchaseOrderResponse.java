/*
 * Reads its JSON body into the same RegisterGCProductOrderData type that
 * RegisterGCProductOrderResponse uses, so both replies share one field layout and one set of
 * getters on top of the fields inherited from GeneralSuccessResponse.
 */
package sg.briraria.frontrawnative.api.responses.registergcreferencepurchaseorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderData;

public class RegisterGCReferencePurchaseOrderResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private RegisterGCProductOrderData data;

    public RegisterGCProductOrderData getData() {
        return data;
    }
}
