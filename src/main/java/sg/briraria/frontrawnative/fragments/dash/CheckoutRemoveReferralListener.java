/*
 * On click, sets the referral name and number to null in both the checkout fragment and stored
 * preferences, then has the fragment update its referral section.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class CheckoutRemoveReferralListener implements View.OnClickListener {

  private final CheckoutFragment fragment;

  CheckoutRemoveReferralListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.referralName = null;
    fragment.referralNumber = null;
    PreferencesUtils.savePurchaseReferralName(null);
    PreferencesUtils.savePurchaseReferralNumber(null);
    fragment.updateReferralSection();
  }

}
