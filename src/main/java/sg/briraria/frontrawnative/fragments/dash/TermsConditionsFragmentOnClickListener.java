/*
 * Records that the terms and conditions were read and then returns to the previous screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TermsConditionsFragmentOnClickListener implements View.OnClickListener {
    public final TermsConditionsFragment fragment;

    public TermsConditionsFragmentOnClickListener(TermsConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is saved before popping, so whichever screen comes back sees it already set.
        PreferencesUtils.setTermsConditionRead(true);
        fragment.callback.popLastFragment();
    }
}
