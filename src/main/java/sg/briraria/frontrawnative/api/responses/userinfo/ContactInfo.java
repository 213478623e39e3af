/*
 * Holds a user's address and contact details, mapped by Gson from the server's JSON keys.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    /**
     * The key is spelled "adressLine1" to match the server exactly, and changing the spelling
     * would leave the field null.
     */
    @SerializedName("adressLine1")
    public String addressLine1;

    @SerializedName("addressLine2")
    public String addressLine2;

    /**
     * The JSON key "town_City" lands in the field named city.
     */
    @SerializedName("town_City")
    public String city;

    @SerializedName("province")
    public String province;

    /**
     * The province is sent twice, as a name and as this numeric id, and the id defaults to 0 when
     * it is absent.
     */
    @SerializedName("provinceID")
    public int provinceID;

    @SerializedName("shippingCountryID")
    public int shippingCountryID;

    @SerializedName("countryName")
    public String countryName;

    @SerializedName("phoneNo")
    public String phoneNo;

    @SerializedName("email")
    public String email;

    @SerializedName("postalCode")
    public String postalCode;
}
