package sg.briraria.frontrawnative.api.requests.addquantity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

/**
 * Uses the same list key as AddToCartRequest. Each item also carries PersonCartId and Currency.
 */
public class AddQuantityRequest extends BaseRequest implements Serializable {

    @SerializedName("lstprofileCartBOL")
    private AddQuantityItem[] addQuantities;

    public AddQuantityRequest() {
    }

    public void setAddQuantities(AddQuantityItem[] addQuantities) {
        this.addQuantities = addQuantities;
    }
}
