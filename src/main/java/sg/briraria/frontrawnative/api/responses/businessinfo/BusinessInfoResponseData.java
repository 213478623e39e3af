/*
 * Gson model of a member's business summary: identity, current membership, referral and upline
 * members, supplementary accounts, balances, and left and right child counts. Nested objects and
 * arrays map to CurrentMembershipType, ReferralInfo, UplineInfo and SupplementaryAccount. Every
 * field is a reference type, so any key missing from the JSON leaves its getter returning null.
 */
package sg.briraria.frontrawnative.api.responses.businessinfo;

import com.google.gson.annotations.SerializedName;

public class BusinessInfoResponseData {

    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("profileImageURL")
    private String profileImageURL;

    @SerializedName("currentMemberShipType")
    private CurrentMembershipType currentMemberShipType;

    /**
     * The Java name differs from the JSON key "referrorInfo". The annotation string must keep that
     * exact spelling for Gson to fill this field.
     */
    @SerializedName("referrorInfo")
    private ReferralInfo referralInfo;

    /**
     * Read from "lstsupplementaryInfo". getSupplementaryAccounts returns this same array, so any
     * change a caller makes to it is seen by every later caller.
     */
    @SerializedName("lstsupplementaryInfo")
    private SupplementaryAccount[] supplementaryAccounts;

    @SerializedName("gcBalance")
    private Double gcBalance;

    @SerializedName("earningBalance")
    private Double earningBalance;

    /**
     * Counts arrive as boxed Integers. Unboxing one the server omitted, e.g. int n =
     * getLeftChildrenCount(), throws NullPointerException.
     */
    @SerializedName("leftChildrenCount")
    private Integer leftChildrenCount;

    @SerializedName("rightChildrenCount")
    private Integer rightChildrenCount;

    @SerializedName("leftActiveChildrenCount")
    private Integer leftActiveChildrenCount;

    @SerializedName("rightActiveChildrenCount")
    private Integer rightActiveChildrenCount;

    @SerializedName("totalAccounts")
    private Integer totalAccounts;

    @SerializedName("accountEligibilityAccount")
    private Integer accountEligibilityAccount;


    @SerializedName("uplineInfo")
    private UplineInfo uplineInfo;


    public String getAccountNo() {
        return accountNo;
    }

    public CurrentMembershipType getCurrentMemberShipType() {
        return currentMemberShipType;
    }

    public Double getEarningBalance() {
        return earningBalance;
    }

    public Double getGcBalance() {
        return gcBalance;
    }

    public Integer getLeftActiveChildrenCount() {
        return leftActiveChildrenCount;
    }

    public Integer getLeftChildrenCount() {
        return leftChildrenCount;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public ReferralInfo getReferralInfo() {
        return referralInfo;
    }

    public Integer getRightActiveChildrenCount() {
        return rightActiveChildrenCount;
    }

    public Integer getRightChildrenCount() {
        return rightChildrenCount;
    }

    public SupplementaryAccount[] getSupplementaryAccounts() {
        return supplementaryAccounts;
    }

    public Integer getTotalAccounts() {
        return totalAccounts;
    }

    public UplineInfo getUplineInfo() {
        return uplineInfo;
    }
}
