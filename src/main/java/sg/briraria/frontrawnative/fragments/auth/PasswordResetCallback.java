/*
 * Handles the password reset response for CreateNewPasswordFragment and dismisses progress in
 * every case. A failed call or an unsuccessful response reveals the fragment's error text. Success
 * hides that text, confirms with a toast and sends the host back to the login screen.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ForgetPasswordResponse;

public class PasswordResetCallback implements APICallback {
    public final CreateNewPasswordFragment fragment;

    public PasswordResetCallback(CreateNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        fragment.callback.hideProgress();
        fragment.txtError.setVisibility(View.VISIBLE);
        // The network error is logged, not shown; the user sees only txtError.
        AppLogHelper.log('e', "API error", t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        ForgetPasswordResponse response = (ForgetPasswordResponse) res;
        fragment.callback.hideProgress();
        try {
            if(response.success){
                fragment.txtError.setVisibility(View.GONE);
                fragment.showToast(R.string.password_changed_successfully);
                fragment.callback.addLoginFragment();
            } else {
                fragment.txtError.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            AppLogHelper.log('e', "API error", e.getMessage());
        }
    }
}
