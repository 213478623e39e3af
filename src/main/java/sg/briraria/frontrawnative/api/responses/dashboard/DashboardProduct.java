/*
 * Gson model of a dashboard product that also serves as a BaseProductItem, exposing its id, image
 * URL and name through the interface methods.
 */
package sg.briraria.frontrawnative.api.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.BaseProductItem;

public class DashboardProduct implements BaseProductItem, Serializable {

    @SerializedName("productId")
    private Integer productId;

    @SerializedName("name")
    private String name;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("ratingAverage")
    private Double ratingAverage;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("inActive")
    private Boolean inActive;

    @SerializedName("inStockAvailability")
    private Integer inStockAvailability;

    @SerializedName("userSign")
    private Integer userSign;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a String, a Double for a
     * number, or a map for an object.
     */
    @SerializedName("requiredBase64Convert")
    private Object requiredBase64Convert;

    @SerializedName("dimensionUnit")
    private String dimensionUnit;

    @SerializedName("weightMeasure")
    private String weightMeasure;

    @SerializedName("length")
    private Double length;

    @SerializedName("width")
    private Double width;

    @SerializedName("height")
    private Double height;

    @SerializedName("weight")
    private Double weight;

    /**
     * Unboxes the Integer productId, so if the JSON lacked that key this call throws
     * NullPointerException.
     */
    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public String getProductImageURL() {
        return imageURL;
    }

    @Override
    public String getProductName() {
        return name;
    }

    /**
     * Returns 0 for every instance, because none of the fields mapped here holds a price.
     */
    @Override
    public double getPrice() {
        return 0;
    }
}
