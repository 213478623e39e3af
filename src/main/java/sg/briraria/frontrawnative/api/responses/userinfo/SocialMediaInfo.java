/*
 * Holds one social media entry with its unique number, name and link, all as strings.
 */
package sg.briraria.frontrawnative.api.responses.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialMediaInfo implements Serializable {

    @SerializedName("uniqueNo")
    public String uniqueNo;

    @SerializedName("name")
    public String name;

    @SerializedName("link")
    public String link;

}
