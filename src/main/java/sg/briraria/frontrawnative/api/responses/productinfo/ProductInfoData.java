/*
 * Describes one product from a product-info reply, decoded by Gson: ids, name, image link,
 * descriptions, stock and category values, a rating, and separate member and non-member prices
 * with their discount percents. Getters expose only the id, name, image, short description and the
 * two prices. The class derives nothing, so each value is read as sent, with absent numbers left
 * at zero and absent text at null.
 */
package sg.briraria.frontrawnative.api.responses.productinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfoData implements Serializable {
    @SerializedName("productId")
    private int productId;
    @SerializedName("productImageURL")
    private String productImageURL;
    @SerializedName("productName")
    private String productName;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("longDescription")
    private String longDescription;
    @SerializedName("promotionDiscountPercent")
    private double promotionDiscountPercent;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("ratingAverage")
    private double ratingAverage;
    /**
     * The member and non-member prices are separate doubles from the reply, and neither is
     * computed here from the other or from a discount percent.
     */
    @SerializedName("nonMemberPrice")
    private double nonMemberPrice;
    @SerializedName("nonMemberDiscountPercent")
    private double nonMemberDiscountPercent;
    @SerializedName("memberPrice")
    private double memberPrice;
    @SerializedName("memberDiscountPercent")
    private double memberDiscountPercent;
    @SerializedName("inStockAvailability")
    private int inStockAvailability;
    @SerializedName("countryId")
    private int countryId;


    public double getMemberPrice() {
        return memberPrice;
    }

    public double getNonMemberPrice() {
        return nonMemberPrice;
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
