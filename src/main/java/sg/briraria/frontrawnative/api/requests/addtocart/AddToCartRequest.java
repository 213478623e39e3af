package sg.briraria.frontrawnative.api.requests.addtocart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.BaseRequest;

/**
 * Item array under "lstprofileCartBOL". With default Gson a null array is left out of the JSON.
 */
public class AddToCartRequest extends BaseRequest implements Serializable {
    @SerializedName("lstprofileCartBOL")
    private AddToCart[] addToCarts;

    public AddToCartRequest() {
    }

    public void setAddToCarts(AddToCart[] addToCarts) {
        this.addToCarts = addToCarts;
    }
}
