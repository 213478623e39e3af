/*
 * Request body with a public uniqueNo field, sent under lowercase uniqueNo, plus the inherited
 * access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashboardDetailRequest extends BaseRequest implements Serializable {
    @SerializedName("uniqueNo")
    public String uniqueNo;
}
