/*
 * Holds one store record from a nearby-stores reply, filled by Gson, which matches each JSON key
 * named in @SerializedName to its field and leaves the field null when that key is absent. Every
 * field is text, including the phone number and the opening times. The class offers getters only,
 * so its values are set by deserialization alone.
 */
package sg.briraria.frontrawnative.api.responses.nearbystores;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyStoresData implements Serializable {
    @SerializedName("branch")
    private String branch;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("townCity")
    private String townCity;
    @SerializedName("province")
    private String province;
    @SerializedName("country")
    private String country;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("phoneNo")
    private String phoneNo;
    @SerializedName("timing")
    private String timing;
    /**
     * Read from the all-lowercase key workingdays, and changing the annotation value would leave
     * this field unfilled.
     */
    @SerializedName("workingdays")
    private String workingdays;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBranch() {
        return branch;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getTiming() {
        return timing;
    }

    public String getWorkingdays() {
        return workingdays;
    }
}
