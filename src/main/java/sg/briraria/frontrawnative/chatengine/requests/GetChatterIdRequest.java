/*
 * Holds the login user's email, name, profile-picture URL and app user id. Gson maps each field to
 * the JSON key named in its @SerializedName, and ChatLoginCallback reads them through the getters.
 */
package sg.briraria.frontrawnative.chatengine.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetChatterIdRequest implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private String name;

    @SerializedName("dpUrl")
    private String dpUrl;

    @SerializedName("appUserId")
    private String appUserId;

    public GetChatterIdRequest(String email, String name, String dpUrl, String appUserId) {
        this.email = email;
        this.name = name;
        this.dpUrl = dpUrl;
        this.appUserId = appUserId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May be null or empty, in which case ChatLoginCallback sets no photo.
     */
    public String getDpUrl() {
        return dpUrl;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
