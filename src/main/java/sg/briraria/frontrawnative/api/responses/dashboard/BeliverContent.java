/*
 * Gson model of one entry in the dashboard's "lstBelieversContent" list, holding headings, text,
 * author, image, country, ordering and an active flag. All fields are public and read directly.
 */
package sg.briraria.frontrawnative.api.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeliverContent implements Serializable {

    @SerializedName("mainHeading")
    public String mainHeading;

    @SerializedName("subHeading")
    public String subHeading;

    @SerializedName("displaySide")
    public String displaySide;

    @SerializedName("contentText")
    public String contentText;

    @SerializedName("authorName")
    public String authorName;

    /**
     * Filled from the JSON key "appImageURL", not "imageURL".
     */
    @SerializedName("appImageURL")
    public String imageURL;

    @SerializedName("countryID")
    public int countryID;

    @SerializedName("contentID")
    public int contentId;

    /**
     * This and the int IDs are primitives, so they default to false or 0 when their keys are
     * missing.
     */
    @SerializedName("inActive")
    public boolean inActive;

    @SerializedName("sequenceNo")
    public int sequenceNo;

    @SerializedName("contentType")
    public String contentType;

    @SerializedName("contentSubText")
    public String contentSubText;
}
