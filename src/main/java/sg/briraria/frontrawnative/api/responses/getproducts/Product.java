/*
 * Holds one product from the list reply and serves it through the BaseProductItem interface, whose
 * overridden getters return the parsed name, id, price and image link.
 */
package sg.briraria.frontrawnative.api.responses.getproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.BaseProductItem;

public class Product implements BaseProductItem, Serializable {//This class contains the products response

    @SerializedName("productName")
    private String productName;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("productId")
    private Integer productId;

    @SerializedName("price")
    private double price;

    @SerializedName("productImageURL")
    private String productImageURL;

    @Override
    public double getPrice() {
        return price;
    }

    /**
     * productId is an Integer unboxed here, so a reply without it throws NullPointerException
     * instead of returning 0.
     */
    @Override
    public int getProductId() {
        return productId;
    }


    @Override
    public String getProductImageURL() {
        return productImageURL;
    }

    @Override
    public String getProductName() {
        return productName;
    }


}
