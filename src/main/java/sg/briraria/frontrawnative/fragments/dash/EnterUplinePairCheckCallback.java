/*
 * Handles the server's reply to the pair check started by EnterUplineDetailsFragment.onClick. It
 * keeps the trimmed upline and referral strings captured at click time and hides the fragment's
 * progress on either outcome. On success it copies those values, with the fragment's current
 * direction, into the purchase, or reports them directly when there is no purchase.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.CheckingPairResponse;

public class EnterUplinePairCheckCallback implements APICallback {
    public final EnterUplineDetailsFragment enterUplineFragment;
    public final String upline;
    public final String directReferral;

    public EnterUplinePairCheckCallback(EnterUplineDetailsFragment fragment, String upline, String directReferral) {
        this.enterUplineFragment = fragment;
        this.upline = upline;
        this.directReferral = directReferral;
    }

    public void onCallSuccess(Object obj) {
        CheckingPairResponse checkingPairResponse = (CheckingPairResponse) obj;
        enterUplineFragment.hideProgress();
        try {
            // A rejected pair shows the server's message inline. An exception while updating the
            // fragment is logged, not rethrown.
            if (checkingPairResponse.success) { // Purchase success
                enterUplineFragment.txtError.setVisibility(View.GONE);
                if (enterUplineFragment.purchaseInfo != null) {
                    enterUplineFragment.purchaseInfo.uplineUniqueNo = upline;
                    // Direction is read from the fragment at reply time, not captured at click
                    // time like the two numbers.
                    enterUplineFragment.purchaseInfo.direction = enterUplineFragment.direction;
                    enterUplineFragment.purchaseInfo.referrer = directReferral;
                    // Only a package purchase is forwarded. Any other type still has its fields
                    // filled, but no callback fires.
                    if ("package".equals(enterUplineFragment.purchaseInfo.type))
                        enterUplineFragment.callback.onReferralAndUplineSelected(enterUplineFragment.purchaseInfo);
                } else {
                    enterUplineFragment.callback.onReferralAndUplineSelectedNoPurchase(directReferral, upline, enterUplineFragment.direction);
                }
            } else {
                enterUplineFragment.txtError.setText(checkingPairResponse.message);
                enterUplineFragment.txtError.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    public void onCallFailed(Throwable th) {
        enterUplineFragment.hideProgress();
        AppLogHelper.printStackTrace(th);
    }
}
