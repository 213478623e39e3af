/*
 * Gson maps the "body" array of this reply to SupplementaryAccount objects from the businessinfo
 * package, so the account type is shared with that response family rather than defined here;
 * getAccounts returns the array unchanged.
 */
package sg.briraria.frontrawnative.api.responses.getsupplementaryAccounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;

public class GetSupplementaryAccountsResponse extends GeneralSuccessResponse
        implements Serializable {
    @SerializedName("body")
    private SupplementaryAccount[] accounts;

    public SupplementaryAccount[] getAccounts() {
        return accounts;
    }
}
