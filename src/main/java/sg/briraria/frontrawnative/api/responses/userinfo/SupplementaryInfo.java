/*
 * Holds one supplementary member's unique number, name and profile image address.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplementaryInfo implements Serializable {

    /**
     * The JSON keys use the "supplymentry" spelling, which must match the server for Gson to fill
     * these fields.
     */
    @SerializedName("supplymentryUniqueNo")
    public String uniqueNo;

    @SerializedName("supplymentryName")
    public String name;

    @SerializedName("supplymentryProfileImageURL")
    public String imageUrl;

}
