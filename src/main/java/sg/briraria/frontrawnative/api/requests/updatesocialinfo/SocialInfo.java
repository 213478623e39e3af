/*
 * Four link strings plus a unique number, all in public fields with no setters.
 */
package sg.briraria.frontrawnative.api.requests.updatesocialinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialInfo implements Serializable {

    @SerializedName("Link1")
    public String link1;

    @SerializedName("Link2")
    public String link2;

    @SerializedName("Link3")
    public String link3;

    @SerializedName("Link4")
    public String link4;

    @SerializedName("UniqueNo")
    public String uniqueNo;

}
