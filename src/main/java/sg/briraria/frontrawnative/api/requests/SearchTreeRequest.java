/*
 * Tree search request with search text, requester, unique number, limit and skipCount, plus the
 * inherited access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchTreeRequest extends BaseRequest implements Serializable {
    /**
     * limit and skipCount are plain ints passed through without range checks. Each defaults to 0
     * if unset.
     */
    @SerializedName("limit")
    private int limit;
    /**
     * RequestedBy and UniqueNo are separate strings, so the requester and the searched number can
     * differ.
     */
    @SerializedName("RequestedBy")
    private String requestedBy;
    @SerializedName("searchText")
    private String searchText;
    @SerializedName("skipCount")
    private int skipCount;
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
