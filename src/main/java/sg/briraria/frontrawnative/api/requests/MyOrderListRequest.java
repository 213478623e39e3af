/*
 * Order list request holding limit, skipCount and a unique number. It extends nothing, so no
 * access token is sent.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderListRequest implements Serializable {
    /**
     * limit and skipCount are plain ints with no bounds check here. If unset, they are sent as 0.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("skipCount")
    private int skipCount;
    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
