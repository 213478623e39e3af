package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TermsConditionsFragmentOnClickListener implements View.OnClickListener {
    public final TermsConditionsFragment fragment;

    public TermsConditionsFragmentOnClickListener(TermsConditionsFragment termsConditionsFragment) {
        this.fragment = termsConditionsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsConditionsFragment termsConditionsFragment = this.fragment;
        PreferencesUtils.setTermsConditionRead(true);
        termsConditionsFragment.callback.popLastFragment();
    }
}
