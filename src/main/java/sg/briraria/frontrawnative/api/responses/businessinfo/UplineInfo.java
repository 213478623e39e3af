/*
 * Gson model of the upline member's name, profile image URL and account number, nested in
 * BusinessInfoResponseData under "uplineInfo".
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UplineInfo implements Serializable {

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("profileImageURL")
    private String profileImageURL;

    @SerializedName("accountNumber")
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMemberName() {
        return memberName;
    }
}
