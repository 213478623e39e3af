/*
 * A shipping type from the server, giving its method id and its display name.
 */
package sg.briraria.frontrawnative.api.responses.getshippingtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A shipping method (2 delivery, 3 personal pickup), keyed as in GetShippingPriceData.
 */
public class GetShippingTypeData implements Serializable {
    /**
     * A primitive int: if the reply lacks shippingMethodId it reads 0, which is neither 2 nor 3.
     */
    @SerializedName("shippingMethodId")
    private int shippingMethodId;
    @SerializedName("shippingName")
    private String shippingName;

    public int getShippingMethodId() {
        return shippingMethodId;
    }

    public String getShippingName() {
        return shippingName;
    }
}
