package sg.briraria.frontrawnative.api.requests.addtocart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same wire shape as AddQuantityItem but without PersonCartId and Currency. Unset ints go out as 0
 * and booleans as false.
 */
public class AddToCart implements Serializable {
    /**
     * The field is spelled "brought", but the key is "BoughtFromCart", and only the key matters to
     * Gson.
     */
    @SerializedName("BoughtFromCart")
    private boolean broughtFromCart;
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("Inactive")
    private boolean inactive;
    @SerializedName("Price")
    private double price;
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("UserUniqueId")
    private String uniqueId;

    public void setBroughtFromCart(boolean broughtFromCart) {
        this.broughtFromCart = broughtFromCart;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
