/*
 * Holds the product list body: the "produtDetails" array, keyed as the server sends it, plus a
 * total count read from "total".
 */
package sg.briraria.frontrawnative.api.responses.getproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProductsData implements Serializable {
    //This is the response of the getProducts API
    @SerializedName("produtDetails")
    private Product[] getProducts;

    @SerializedName("total")
    private int total;

    public Product[] getGetProducts() {
        return getProducts;
    }
}
