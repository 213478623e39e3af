/*
 * Represents one product in a product listing, as Gson fills it from each entry of GCProductData's
 * "shopProductDetailsBOL" array. Prices, value, discounts and rating are ints here except price,
 * which is a double. Only value, id, image URL and name have getters.
 */
package sg.briraria.frontrawnative.api.responses.loadgcproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCProduct implements Serializable {

    @SerializedName("actualPrice")
    private int actualPrice;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("countryId")
    private int countryId;

    /**
     * An int, unlike GCProductInfo's double gcValue, so code handling both product types must
     * convert between them.
     */
    @SerializedName("gcValue")
    private int gcValue;

    @SerializedName("inStockAvailability")
    private int inStockAvailability;

    /**
     * Typed as Object, so Gson accepts any JSON shape here and builds a String, number, Boolean,
     * List or Map to match, or leaves it null.
     */
    @SerializedName("longDescription")
    private Object longDescription;

    @SerializedName("memberDiscountPercent")
    private int memberDiscountPercent;

    @SerializedName("memberPrice")
    private int memberPrice;

    @SerializedName("price")
    private double price;

    @SerializedName("productId")
    private int productId;

    @SerializedName("productImageURL")
    private String productImageURL;

    @SerializedName("productName")
    private String productName;

    @SerializedName("promotionDiscountPercent")
    private int promotionDiscountPercent;

    @SerializedName("promotionPrice")
    private int promotionPrice;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("ratingAverage")
    private int ratingAverage;

    @SerializedName("shortDescription")
    private String shortDescription;

    public int getGcValue() {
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
}
