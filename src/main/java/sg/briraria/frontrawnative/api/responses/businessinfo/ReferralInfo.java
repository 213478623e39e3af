/*
 * Gson model of the referring member's account number, name and profile image URL, nested in
 * BusinessInfoResponseData under "referrorInfo".
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

public class ReferralInfo {

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("profileImageURL")
    private String profileImageURL;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMemberName() {
        return memberName;
    }

}
