/*
 * Gson model of one home-page banner from the dashboard's "lstHomeBannerContent": caption, image,
 * country and sequence number, with public fields read directly.
 */
package sg.briraria.frontrawnative.api.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePageBanner implements Serializable {

    @SerializedName("contentID")
    public int contentId;

    @SerializedName("countryID")
    public int countryId;

    @SerializedName("countryName")
    public String countryName;

    @SerializedName("caption")
    public String caption;

    @SerializedName("imageURL")
    public String imageURL;

    /**
     * This is a primitive, so an absent key reads as false.
     */
    @SerializedName("inActive")
    public boolean inActive;

    @SerializedName("sequenceNo")
    public int sequenceNo;
}
