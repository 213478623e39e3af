/*
 * Holds one entry of an order-update reply, filled by Gson from the JSON keys in the annotations;
 * callers read the invoice number through its getter.
 */
package sg.briraria.frontrawnative.api.responses.updateorder;

import com.google.gson.annotations.SerializedName;

public class UpdateOrderData {

    @SerializedName("invoiceNo")
    private String invoiceNo;

    @SerializedName("personalPickupDone")
    private Boolean personalPickupDone;

    public String getInvoiceNo() {
        return invoiceNo;
    }
}
