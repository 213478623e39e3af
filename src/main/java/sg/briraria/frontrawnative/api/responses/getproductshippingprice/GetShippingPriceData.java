/*
 * Holds one shipping option as Gson reads it: the method id, display name and price, plus the
 * destination address nested as a ShippingAddress object.
 */
package sg.briraria.frontrawnative.api.responses.getproductshippingprice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetShippingPriceData implements Serializable {

    /**
     * Gson matches the key "shippingAdress" literally, so the annotation must keep that exact
     * spelling for the address to load.
     */
    @SerializedName("shippingAdress")
    private ShippingAddress shippingAddress;

    @SerializedName("shippingMethodId")
    private int shippingMethodId;

    @SerializedName("shippingName")
    private String shippingName;

    /**
     * A double, so fractional prices arrive unrounded; Gson leaves it at 0.0 when the key is
     * missing.
     */
    @SerializedName("shippingPrice")
    private double shippingPrice;

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public int getShippingMethodId() {
        return shippingMethodId;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }
}
