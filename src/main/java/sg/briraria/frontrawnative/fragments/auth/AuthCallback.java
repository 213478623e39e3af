/*
 * Lists the calls auth fragments make on their host activity: opening the next auth screen,
 * popping back, reporting login or OTP outcomes, and toggling a shared progress indicator.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;

/*
* Callback interface to interaction between fragments and parent activity
*
* */
public interface AuthCallback {
    void addLoginFragment();
    /**
     * SendOtpCallback passes the trimmed email that has just been sent an OTP.
     */
    void addCreatePasswordFragment(String email);
    void addForgotPasswordFragment();

    void addLoginFragment(View sharedElement);
    void addTermsFragment(String countryIso, boolean fromRegistration);
    void addRegisterFragment();

    void popLastFragment();
    void onLoginCompleted();
    void onLoginSkipped();
    void onValidateLoginOTPRequest(String username, String password, boolean rememberMe);
    void onValidateOTPForRegistration(RegisterUserRequest registerUser, String otpSendTo);
    void onLoginOTPVerified();

    void onRegistrationOTPVerified();

    void showProgress(String msg);
    void hideProgress();

}
