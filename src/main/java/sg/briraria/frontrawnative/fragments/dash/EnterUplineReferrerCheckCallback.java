/*
 * Handles the server's reply to the single account-number check used for product purchases.
 * Progress is hidden on both outcomes. A valid number clears the inline error and is passed on
 * with an empty first argument. An invalid one shows a fixed invalid-account message.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ValidUniqueNoResponse;

public class EnterUplineReferrerCheckCallback implements APICallback {
    public final EnterUplineDetailsFragment enterUplineFragment;
    public final String directReferral;

    public EnterUplineReferrerCheckCallback(EnterUplineDetailsFragment fragment, String directReferral) {
        this.enterUplineFragment = fragment;
        this.directReferral = directReferral;
    }

    public void onCallSuccess(Object obj) {
        ValidUniqueNoResponse validUniqueNoResponse = (ValidUniqueNoResponse) obj;
        enterUplineFragment.hideProgress();
        try {
            if (validUniqueNoResponse.success) {
                enterUplineFragment.txtError.setVisibility(View.GONE);
                enterUplineFragment.callback.onPurchaseReferralSelected("", directReferral);
                // Returning here skips the error display below, which runs only when success is
                // false.
                return;
            }
            enterUplineFragment.txtError.setText(enterUplineFragment.getString(R.string.invalid_acc_no));
            enterUplineFragment.txtError.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    /**
     * A network or parsing failure only hides progress and logs, and the user sees no error text.
     */
    public void onCallFailed(Throwable th) {
        enterUplineFragment.hideProgress();
        AppLogHelper.printStackTrace(th);
    }
}
