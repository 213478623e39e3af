/*
 * Shows the login screen, where the username and password fields gate the login button and links
 * lead to registration, terms, forgotten password or skipping login through the host callback. The
 * login button posts a LogInRequest, and LoginCallback turns its response into an OTP validation
 * step that also carries the remember-me switch state. Field errors are cleared on focus and shown
 * on blur only for non-empty invalid input. A move transition is installed for shared elements
 * entering this fragment.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

import sg.briraria.frontrawnative.api.requests.LogInRequest;
import sg.briraria.frontrawnative.utils.StringUtils;

public class LoginFragment extends BaseAuthFragment implements TextWatcher, View.OnFocusChangeListener {
    public TextView tvSkip, tvForgetPassword, tvRegister, tvTerms;
    public EditText etUsername, etPassword;
    public Button btnLogin;
    /**
     * Not sent with the request; LoginCallback reads it when forwarding the credentials to the
     * host.
     */
    public Switch switchRememberMe;
    public TextInputLayout textInputUsername, textInputPassword;

    @Override
    public int getLayout() {
        return R.layout.auth_login_fragment;
    }

    @Override
    public void bindViews(View screen) {
        tvSkip = screen.findViewById(R.id.tv_skip);
        tvForgetPassword = screen.findViewById(R.id.tv_forget_password);
        tvRegister = screen.findViewById(R.id.tv_register);
        tvTerms = screen.findViewById(R.id.tv_terms);

        textInputUsername = screen.findViewById(R.id.text_input_username);
        textInputPassword = screen.findViewById(R.id.text_input_password);
        etUsername = screen.findViewById(R.id.et_username);
        etPassword = screen.findViewById(R.id.et_password);
        btnLogin = screen.findViewById(R.id.btn_login);
        switchRememberMe = screen.findViewById(R.id.switch_remember_me);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        TransitionInflater inflater = TransitionInflater.from(context);
        // Uses the platform move transition, so a view passed in as a shared element animates its
        // bounds into this layout.
        Transition transition = inflater.inflateTransition(android.R.transition.move);
        setSharedElementEnterTransition(transition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabled until afterTextChanged finds a proper username and a password that passes the 6
        // to 16 length check.
        btnLogin.setEnabled(false);
        etUsername.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

        etUsername.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);

        tvRegister.setOnClickListener(v -> {
            callback.addRegisterFragment();
        });
        // Terms handling lives in LoginFragmentTermsClickListener, which receives this fragment.
        tvTerms.setOnClickListener(new LoginFragmentTermsClickListener(this));

        tvForgetPassword.setOnClickListener(v -> {
            callback.addForgotPasswordFragment();
        });
        tvSkip.setOnClickListener(v -> {
            callback.onLoginSkipped();
        });
        btnLogin.setOnClickListener(v -> {
            showProgress();
            // Sends the raw, untrimmed text of both fields; the third argument is always true
            // here, whatever the remember-me switch shows.
            callApi(new LoginCallback(this)).login(new LogInRequest(etUsername.getText().toString(), etPassword.getText().toString(), true));
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_username:
                    StringUtils.hideError(textInputUsername);
                    break;
                case R.id.et_password:
                    StringUtils.hideError(textInputPassword);
                    break;
            }
        } else {
            // The username error R.string.invalid_username_new and the password error
            // R.string.incorrect_password each appear only for non-empty input that fails the same
            // check the button uses.
            switch (v.getId()) {
                case R.id.et_username:
                    if (StringUtils.isValidText(etUsername) &&
                            !isUserNameProper())
                        StringUtils.showError(textInputUsername, getString(R.string.invalid_username_new));
                    else StringUtils.hideError(textInputUsername);
                    break;
                case R.id.et_password:
                    if (StringUtils.isValidText(etPassword) &&
                            !StringUtils.checkTextLength(etPassword, 6, 16))
                        StringUtils.showError(textInputPassword, getString(R.string.incorrect_password));
                    else StringUtils.hideError(textInputPassword);
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the same checks as the blur errors, except that an empty field disables the button
        // without showing an error.
        btnLogin.setEnabled(isUserNameProper() && StringUtils.checkTextLength(etPassword, 6, 16));
    }

    public final boolean isUserNameProper() {
        // With matches(), the possessive {7}+ accepts exactly seven letters or digits after
        // trimming: "ab12345" passes, while "ab1234", "ab123456" and "ab_1234" fail.
        return StringUtils.isValidText(etUsername) && etUsername.getText().toString().trim().matches("[a-zA-Z0-9]{7}+");
    }
}
