/*
 * Runs the whole sign-in flow in one activity. A splash comes first, then login, registration,
 * password, terms and OTP screens are swapped in R.id.auth_container, each opened through an
 * AuthCallback method that packs its Bundle and calls show. show posts the swap to the UI thread
 * and drops it once state is saved. Root screens (splash, login, OTP success) clear the back
 * stack, while the rest stack on it. A completed or skipped login starts MainActivity and finishes
 * this activity.
 */
package sg.briraria.frontrawnative.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.APIErrorCallback;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.fragments.BaseFragment;
import sg.briraria.frontrawnative.fragments.auth.AuthCallback;
import sg.briraria.frontrawnative.fragments.auth.CreateNewPasswordFragment;
import sg.briraria.frontrawnative.fragments.auth.ForgotPasswordFragment;
import sg.briraria.frontrawnative.fragments.auth.LoginFragment;
import sg.briraria.frontrawnative.fragments.auth.OtpVerificationFragment;
import sg.briraria.frontrawnative.fragments.auth.RegisterFragment;
import sg.briraria.frontrawnative.fragments.auth.SplashFragment;
import sg.briraria.frontrawnative.fragments.auth.TermsFragment;
import sg.briraria.frontrawnative.fragments.auth.ValidateLoginOTPFragment;
import sg.briraria.frontrawnative.fragments.dash.OTPVerifiedSuccessfullyFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * The launcher: shows the splash, then hosts the sign-in screens, and starts MainActivity once
 * sign-in completes or is skipped. Fragments may call it from background threads.
 */
public class AuthActivity extends BaseActivity implements AuthCallback, APIErrorCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // The screen shown again after a pop refreshes itself (the register form re-reads the terms).
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.auth_container);
            if (shown instanceof BaseFragment && shown.getView() != null)
                ((BaseFragment) shown).refreshFragment();
        });
        // Only a fresh start shows the splash; after recreation the fragment manager restores the
        // screen that was showing.
        if (savedInstanceState == null)
            show(new SplashFragment(), null, false);
    }

    private void show(Fragment fragment, Bundle args, boolean addToBackStack) {
        // Arguments are attached at once on the caller's thread, so they are in place before the
        // posted transaction adds the fragment.
        fragment.setArguments(args);
        runOnUiThread(() -> {
            FragmentManager manager = getSupportFragmentManager();
            // A commit after onSaveInstanceState would throw, so the screen change is dropped
            // instead and the current screen stays.
            if (manager.isStateSaved()) return;
            if (addToBackStack)
                manager.beginTransaction().replace(R.id.auth_container, fragment)
                        .addToBackStack(null).commit();
            else {
                // A root screen first pops every stacked step, so back from it leaves the activity
                // rather than returning to earlier steps; the immediate pop finishes before the
                // replace is committed.
                manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                manager.beginTransaction().replace(R.id.auth_container, fragment).commit();
            }
        });
    }

    @Override
    public void addLoginFragment() {
        show(new LoginFragment(), null, false);
    }

    @Override
    public void addLoginFragment(View sharedElement) {
        // Opens the same unstacked login screen as the no-argument form.
        addLoginFragment();
    }

    @Override
    public void addCreatePasswordFragment(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        show(new CreateNewPasswordFragment(), args, true);
    }

    @Override
    public void addForgotPasswordFragment() {
        show(new ForgotPasswordFragment(), null, true);
    }

    @Override
    public void addTermsFragment(String countryIso, boolean fromRegistration) {
        Bundle args = new Bundle();
        args.putString("country", countryIso);
        args.putBoolean("isAgreeButtonRequired", fromRegistration);
        // fromRegistration is passed as isAgreeButtonRequired along with the country ISO code.
        show(new TermsFragment(), args, true);
    }

    @Override
    public void addRegisterFragment() {
        show(new RegisterFragment(), null, true);
    }

    @Override
    public void popLastFragment() {
        // Posted to the UI thread like show, so fragments on any thread may call it.
        runOnUiThread(() -> getSupportFragmentManager().popBackStack());
    }

    @Override
    public void onLoginCompleted() {
        runOnUiThread(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onLoginSkipped() {
        // The anonymous flag is written before MainActivity starts, so it is already set when the
        // dashboard opens; apply updates memory at once and writes to disk later.
        PreferencesUtils.loginPref.preferences.edit().putBoolean("isAnonymousUser", true).apply();
        onLoginCompleted();
    }

    @Override
    public void onValidateLoginOTPRequest(String username, String password, boolean rememberMe) {
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putString("password", password);
        args.putBoolean("remember_me", rememberMe);
        // The entered username, password and remember-me choice travel to ValidateLoginOTPFragment
        // in its arguments.
        show(new ValidateLoginOTPFragment(), args, true);
    }

    @Override
    public void onValidateOTPForRegistration(RegisterUserRequest registerUser, String otpSendTo) {
        Bundle args = new Bundle();
        // The whole pending registration goes along as a Serializable, together with where the
        // code was sent.
        args.putSerializable("registrationRequest", registerUser);
        args.putString("OTPSendTo", otpSendTo);
        show(new OtpVerificationFragment(), args, true);
    }

    @Override
    public void onLoginOTPVerified() {
        verified("mobileOTP");
    }

    @Override
    public void onRegistrationOTPVerified() {
        verified("phoneOTP");
    }

    /**
     * Login and registration OTPs both end on the same success screen, told apart by verifiedOTP
     * ("mobileOTP" or "phoneOTP"). It is shown as a root screen, so back cannot return to the code
     * entry.
     */
    private void verified(String verifiedOTP) {
        Bundle args = new Bundle();
        args.putString("verifiedOTP", verifiedOTP);
        show(new OTPVerifiedSuccessfullyFragment(), args, false);
    }

    @Override
    public void showProgress(String msg) {
        // msg is not displayed; only the shared progress view is toggled, on the UI thread.
        runOnUiThread(() -> findViewById(R.id.auth_progress).setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> findViewById(R.id.auth_progress).setVisibility(View.GONE));
    }

    /** Agreeing to the terms records them as read. */
    @Override
    public boolean onLoginCountrySelect(Country country) {
        PreferencesUtils.setTermsConditionRead(true);
        return true;
    }

    @Override
    public void move2NextPage() {
        // Moving on from the current step returns to the previous screen.
        popLastFragment();
    }
}
