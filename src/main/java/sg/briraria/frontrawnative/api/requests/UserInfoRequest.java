/*
 * User info request with a public uniqueNo field, sent as UniqueNo, beside the inherited access
 * token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoRequest extends BaseRequest implements Serializable {
    @SerializedName("UniqueNo")
    public String uniqueNo;
}
