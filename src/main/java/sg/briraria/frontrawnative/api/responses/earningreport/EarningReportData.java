/*
 * Holds one earning-report entry as Gson fills it from JSON, each field bound to the key in its
 * annotation; every value, amount and credit date included, stays a string and is never parsed
 * here.
 */
package sg.briraria.frontrawnative.api.responses.earningreport;

import com.google.gson.annotations.SerializedName;

public class EarningReportData {

    @SerializedName("memberName")
    private String memberName;

    @SerializedName("profileUrl")
    private String profileUrl;

    @SerializedName("creditDate")
    private String creditDate;

    @SerializedName("amount")
    private String amount;

    @SerializedName("amountType")
    private String amountType;

    @SerializedName("amountSource")
    private String amountSource;

    /**
     * Returns the amount text exactly as received, or null when the reply had no amount key.
     */
    public String getAmount() {
        return amount;
    }

    public String getAmountSource() {
        return amountSource;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCreditDate() {
        return creditDate;
    }
}
