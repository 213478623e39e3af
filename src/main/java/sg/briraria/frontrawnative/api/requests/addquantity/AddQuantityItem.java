package sg.briraria.frontrawnative.api.requests.addquantity;

import com.google.gson.annotations.SerializedName;

/**
 * Write-only request item: Gson reads the fields directly, so the JSON keys come from the
 * annotations and not from the field or setter names.
 */
public class AddQuantityItem {
    @SerializedName("BoughtFromCart")
    private boolean boughtFromCart;
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Inactive")
    private boolean inactive;
    @SerializedName("PersonCartId")
    private int personCartId;
    @SerializedName("Price")
    private double price;
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("Quantity")
    private int quantity;
    /**
     * Sent under "UserUniqueId" even though the field is uniqueId. Renaming the field is harmless,
     * but changing the annotation changes the wire key.
     */
    @SerializedName("UserUniqueId")
    private String uniqueId;

    public void setBoughtFromCart(boolean boughtFromCart) {
        this.boughtFromCart = boughtFromCart;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public void setPersonCartId(int personCartId) {
        this.personCartId = personCartId;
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
