/*
 * Wraps the order-list reply. Gson turns its "body" array into MyOrderData items, one per order,
 * which getData returns directly.
 */
package sg.briraria.frontrawnative.api.responses.myorderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class MyOrderListResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    private MyOrderData[] data;

    public MyOrderData[] getData() {
        return data;
    }
}
