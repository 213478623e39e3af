/*
 * Describes one product with its value, discounts, stock, rating and text as Gson reads it from
 * the product-info reply. LoadGCProductInfoResponse holds these in its "body" array. Only value,
 * id, image URL, name and short description have getters, and the remaining fields are kept only
 * as parsed values.
 */
package sg.briraria.frontrawnative.api.responses.loadgcproductinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCProductInfo implements Serializable {

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("countryId")
    private int countryId;

    /**
     * A double here, unlike the int gcValue in GCProduct, so a fractional value such as 2.5 is
     * kept rather than being forced into an int field.
     */
    @SerializedName("gcValue")
    private double gcValue;

    @SerializedName("inStockAvailability")
    private int inStockAvailability;

    @SerializedName("longDescription")
    private String longDescription;

    /**
     * The discount percents are doubles, so a value like 12.5 arrives as 12.5; missing keys leave
     * them at 0.0.
     */
    @SerializedName("memberDiscountPercent")
    private double memberDiscountPercent;

    @SerializedName("productId")
    private int productId;

    @SerializedName("productImageURL")
    private String productImageURL;

    @SerializedName("productName")
    private String productName;

    @SerializedName("promotionDiscountPercent")
    private double promotionDiscountPercent;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("ratingAverage")
    private double ratingAverage;

    @SerializedName("shortDescription")
    private String shortDescription;

    public double getGcValue() {
        return gcValue;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImageURL() {
        return productImageURL;
    }

    public String getProductName() {
        return productName;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
