/*
 * Contact and address details kept in public fields. Every field is a String except the shipping
 * country, which is sent as an int id.
 */
package sg.briraria.frontrawnative.api.requests.updatecontactinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    /**
     * The JSON key is spelled "AdressLine1", and the server sees it exactly as written.
     */
    @SerializedName("AdressLine1")
    public String addressLine1;

    @SerializedName("AddressLine2")
    public String addressLine2;

    @SerializedName("Town_City")
    public String city;

    @SerializedName("PostalCode")
    public String postalCode;

    @SerializedName("Province")
    public String province;

    @SerializedName("ShippingCountryID")
    public int shippingCountryID;

    @SerializedName("UniqueNo")
    public String uniqueNo;

}
