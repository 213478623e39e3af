package sg.briraria.frontrawnative.fragments.dash;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Clears the e-mail error of the social links dialog as soon as the e-mail is edited.
 */
public final class SocialMailTextWatcher implements TextWatcher {
    public final SocialFragment fragment;
    public final TextInputLayout mailLayout;

    public SocialMailTextWatcher(SocialFragment fragment, TextInputLayout mailLayout) {
        this.fragment = fragment;
        this.mailLayout = mailLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        StringUtils.hideError(mailLayout);
    }
}
