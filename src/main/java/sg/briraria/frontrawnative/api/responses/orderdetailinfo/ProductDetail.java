/*
 * One product line of an order as sent inside productDetails; the quantity and unit cost default
 * to zero and the text fields to null when their keys are absent.
 */
package sg.briraria.frontrawnative.api.responses.orderdetailinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetail implements Serializable {
    @SerializedName("productName")
    private String productName;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("currency")
    private String currency;

    @SerializedName("unitCost")
    private double unitCost;

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }
}
