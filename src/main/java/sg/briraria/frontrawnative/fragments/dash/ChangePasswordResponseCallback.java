package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ChangePasswordResponse;

/**
 * Answer to the change-password request: on success the form closes; a refusal (e.g. a wrong
 * current password) shows the server's message on the current-password field.
 */
public class ChangePasswordResponseCallback implements APICallback {
    public final ChangePasswordFragment fragment;

    public ChangePasswordResponseCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) response;
        fragment.hideProgress();
        if (changePasswordResponse.success) {
            fragment.showToast(R.string.password_changed);
            if (fragment.callback != null)
                fragment.callback.popLastFragment();
        } else {
            fragment.layoutCurrentPassword.setError(changePasswordResponse.message);
            fragment.layoutCurrentPassword.setErrorEnabled(true);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        fragment.hideProgress();
        AppLogHelper.printStackTrace(throwable);
        fragment.showToast(throwable.getMessage());
    }
}
