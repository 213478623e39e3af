package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ForgetPasswordResponse;

public class PasswordResetCallback implements APICallback {
    public final CreateNewPasswordFragment outer;

    public PasswordResetCallback(CreateNewPasswordFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCallFailed(Throwable t) {
        outer.callback.hideProgress();
        // A transport failure shows the same error text as a reset the server rejected.
        outer.txtError.setVisibility(View.VISIBLE);
        // Only the message is logged, not the stack trace.
        AppLogHelper.log('e', "API error", t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        ForgetPasswordResponse response = (ForgetPasswordResponse) res;
        outer.callback.hideProgress();
        try {
            // On success the error is hidden before returning to the login screen.
            if(response.success){
                outer.txtError.setVisibility(View.GONE);
                outer.showToast(R.string.password_changed_successfully);
                // Returns to login so the user can sign in with the new password.
                outer.callback.addLoginFragment();
            } else {
                outer.txtError.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            AppLogHelper.log('e', "API error", e.getMessage());
        }
    }
}
