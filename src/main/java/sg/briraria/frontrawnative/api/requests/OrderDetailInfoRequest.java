/*
 * Order detail request identified only by an invoice number, which the constructor fixes. No
 * access token is included.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailInfoRequest implements Serializable {
    @SerializedName("InvoiceNo")
    private String invoiceNo;

    public OrderDetailInfoRequest(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
