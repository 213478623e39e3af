/*
 * Describes one cart line as Gson parses it: ids, product name and image, quantity, and prices in
 * the given currency. Several fields have no getter and are only filled from JSON.
 */
package sg.briraria.frontrawnative.api.responses.getcartproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartProduct implements Serializable {

    @SerializedName("personCartId")
    private int personCartId;

    @SerializedName("productName")
    private String productName;

    @SerializedName("quantity")
    private int quantity;

    /**
     * Prices are doubles, so a missing key reads as 0.0 rather than null.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("finalTotalPrice")
    private double finalTotalPrice;

    @SerializedName("currency")
    private String currency;

    @SerializedName("productId")
    private int productId;

    @SerializedName("personId")
    private int personId;

    @SerializedName("actualPrice")
    private double actualPrice;

    @SerializedName("gcValue")
    private double gcValue;

    @SerializedName("productImageURL")
    private String productImageURL;

    @SerializedName("personName")
    private String personName;

    /**
     * Returned as the server sent it; nothing here derives it from price and quantity.
     */
    public double getFinalTotalPrice() {
        return finalTotalPrice;
    }

    public int getPersonCartId() {
        return personCartId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public int getProductId() {
        return productId;
    }
}
