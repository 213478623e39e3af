/*
 * Tree request body whose public fields hold the requester, a showCount integer and the unique
 * number, plus the inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenealogyTreeRequest extends BaseRequest implements Serializable {
    @SerializedName("RequestedBy")
    public String requestedBy;
    @SerializedName("showCount")
    public int showCount;
    @SerializedName("UniqueNo")
    public String uniqueNo;
}
