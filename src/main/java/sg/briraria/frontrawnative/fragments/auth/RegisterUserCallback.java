/*
 * Handles the server reply to a registration request sent from RegisterFragment. Any reply hides
 * the progress. On success the same request is forwarded to the host callback for email OTP
 * validation, while a negative reply shows the server's message. A failed call goes to the
 * fragment's failure handler.
 */
package sg.briraria.frontrawnative.fragments.auth;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;
import sg.briraria.frontrawnative.api.responses.RegisterUserResponse;

public class RegisterUserCallback implements APICallback {

    private final RegisterFragment registerFragment;
    private final RegisterUserRequest request;

    public RegisterUserCallback(RegisterFragment registerFragment, RegisterUserRequest request ) {
        this.registerFragment = registerFragment;
        this.request = request;
    }

    @Override
    public void onCallSuccess(Object obj) {
        RegisterUserResponse response = (RegisterUserResponse) obj;
        registerFragment.callback.hideProgress();
        if (response.success) {
            registerFragment.callback.onValidateOTPForRegistration(request, "emailOTP");
        } else {
            registerFragment.showAlert(response.message);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        // Hides progress and shows the error only while the fragment is still attached.
        registerFragment.handleRegistrationFailure();
    }
}
