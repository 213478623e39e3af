/*
 * Adds a single order-detail object, read from the JSON key body, to the fields inherited from
 * GeneralSuccessResponse; it stays null when body is missing.
 */
package sg.briraria.frontrawnative.api.responses.orderdetailinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class OrderDetailInfoResponse extends GeneralSuccessResponse implements Serializable {
    @SerializedName("body")
    private OrderDetailInfo body;

    public OrderDetailInfo getBody() {
        return body;
    }
}
