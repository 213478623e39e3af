/*
 * Stores the user's supplementary accounts on SubPackageFragment once that request answers.
 * onSubPackageSelected uses that list to decide whether to show a referrer menu. On any failure
 * the field keeps its previous value, which is null before the first success, so the fragment
 * skips the menu.
 */
package sg.briraria.frontrawnative.fragments.dash;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getsupplementaryAccounts.GetSupplementaryAccountsResponse;

class SupplementaryAccountsCallback implements APICallback {

    private final SubPackageFragment owner;

    public SupplementaryAccountsCallback(SubPackageFragment dashFragment) {
        this.owner = dashFragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        final GetSupplementaryAccountsResponse loadSupplementaryAccountsResponse = (GetSupplementaryAccountsResponse)
                response;
        // Progress is hidden before the response is read, so it is cleared even if the handling
        // below throws.
        owner.hideProgress();
        try {
            if (loadSupplementaryAccountsResponse.success) {
                // An empty account array gives an empty list, which onSubPackageSelected treats
                // the same as no accounts.
                owner.supplementaryAccountList = Arrays.asList(loadSupplementaryAccountsResponse.getAccounts());
            } else {
                AppLogHelper.log('e', SubPackageFragment.TAG, loadSupplementaryAccountsResponse.message);
            }
        } catch (Exception e) {
            AppLogHelper.log('e', SubPackageFragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        owner.hideProgress();
        AppLogHelper.printStackTrace(throwable);
    }
}
