/*
 * Switches the login fragment's password field between showing and masking its text, following a
 * checkable control.
 */
package com.fenrenia.payment.fragments;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final FenreniaLoginFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked shows the plain text and unchecked masks it again, with a new transformation
        // object set on every change.
        if (isChecked) {
            fragment.edt_password.setTransformationMethod(new HideReturnsTransformationMethod());
        } else {
            fragment.edt_password.setTransformationMethod(new PasswordTransformationMethod());
        }

    }

    public PasswordVisibilityListener(FenreniaLoginFragment fragment) {
        this.fragment = fragment;
    }
}
