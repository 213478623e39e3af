/*
 * Collects an email, a new password, its confirmation and a six-character OTP, then submits them
 * as a ForgotPasswordRequest to reset the password. All four fields share one TextWatcher, so any
 * edit re-checks every rule, and the submit button is enabled only when all of them pass. One
 * focus listener clears a field's error on focus and shows it on blur. An email passed in the
 * arguments is prefilled and locked. PasswordResetCallback and ResendOtpCallback receive the API
 * results and drive the progress indicator and the error text.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

import sg.briraria.frontrawnative.api.requests.ForgotPasswordRequest;
import sg.briraria.frontrawnative.api.requests.SendOTPRequest;
import sg.briraria.frontrawnative.utils.StringUtils;

public class CreateNewPasswordFragment extends BaseAuthFragment implements TextWatcher, View.OnFocusChangeListener {

    public TextInputLayout text_input_email, text_input_password, text_input_renter_password, text_input_enter_otp;
    public EditText edtEmail, edtPassword, edtRenterPassword, edtEnterOTP;
    /**
     * Read from the "email" argument in onCreate; it stays null when no arguments were supplied.
     */
    public String email;
    public View button;
    public TextView txtResendOTP, txtError;

    @Override
    public int getLayout() {
        return R.layout.auth_new_password_fragment;
    }

    @Override
    public void bindViews(View screen) {
        text_input_email = screen.findViewById(R.id.text_input_email);
        text_input_password = screen.findViewById(R.id.text_input_password);
        text_input_renter_password = screen.findViewById(R.id.text_input_renter_password);
        text_input_enter_otp = screen.findViewById(R.id.text_input_otp);
        edtEmail = screen.findViewById(R.id.et_email);
        edtPassword = screen.findViewById(R.id.et_password);
        edtRenterPassword = screen.findViewById(R.id.et_renter_password);
        edtEnterOTP = screen.findViewById(R.id.et_otp);
        txtResendOTP = screen.findViewById(R.id.txt_resend_otp);
        button = screen.findViewById(R.id.button);
        txtError = screen.findViewById(R.id.txt_error);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            email = arguments.getString("email");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled because all fields are empty; afterTextChanged enables it once every
        // rule holds.
        button.setEnabled(false);
        edtEmail.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
        edtRenterPassword.addTextChangedListener(this);
        edtEnterOTP.addTextChangedListener(this);

        edtEmail.setOnFocusChangeListener(this);
        edtPassword.setOnFocusChangeListener(this);
        edtRenterPassword.setOnFocusChangeListener(this);
        edtEnterOTP.setOnFocusChangeListener(this);

        // When the email argument passes isValidText, it is shown and the field is disabled, so
        // both resend and reset target that address.
        if (StringUtils.isValidText(email)) {
            edtEmail.setText(email);
            edtEmail.setEnabled(false);
        }

        // Both actions go through callApi with a callback that holds this fragment, and that
        // callback reads the fragment's fields and txtError when the response arrives.
        button.setOnClickListener(v -> setChangePassword());
        txtResendOTP.setOnClickListener(v -> resendOTP());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All four rules are re-evaluated on any field's change because a later edit can
        // invalidate an earlier field. For example, changing the password after the confirmation
        // matched disables the button again.
        button.setEnabled(StringUtils.isValidEmail(edtEmail) &&
                StringUtils.isValidPassword(edtPassword) &&
                isConfirmPasswordProper() &&
                isOtpProper()
        );
    }

    public final boolean isConfirmPasswordProper() {
        // Exact string match with no trimming, so "abc123" and "abc123 " count as different.
        return edtRenterPassword.getText().toString().equals(edtPassword.getText().toString());
    }

    public final boolean isOtpProper() {
        // Counts characters, not digits: "12345" fails and "123456" passes, and six letters would
        // also pass.
        return edtEnterOTP.getText().toString().length() == 6;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides the field's error, so a stale message is not shown while the user
        // types.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_email:
                    StringUtils.hideError(text_input_email);
                    break;
                case R.id.et_password:
                    StringUtils.hideError(text_input_password);
                    break;
                case R.id.et_renter_password:
                    StringUtils.hideError(text_input_renter_password);
                    break;
                case R.id.et_otp:
                    StringUtils.hideError(text_input_enter_otp);
                    break;
            }
        } else {
            // On losing focus, an error is shown only for non-empty invalid input; an empty field
            // is left without an error.
            switch (v.getId()) {
                case R.id.et_email:
                    if (StringUtils.isValidText(edtEmail) &&
                            !StringUtils.isValidEmail(edtEmail))
                        StringUtils.showError(text_input_email, getString(R.string.invalid_email));
                    else StringUtils.hideError(text_input_email);
                    break;
                case R.id.et_password:
                    if (StringUtils.isValidText(edtPassword) &&
                            !StringUtils.isValidPassword(edtPassword))
                        StringUtils.showError(text_input_password, getString(R.string.invalid_password));
                    else StringUtils.hideError(text_input_password);
                    break;
                case R.id.et_renter_password:
                    if (StringUtils.isValidText(edtRenterPassword) &&
                            !isConfirmPasswordProper())
                        StringUtils.showError(text_input_renter_password, getString(R.string.invalid_confirm_password));
                    else StringUtils.hideError(text_input_renter_password);
                    break;
                case R.id.et_otp:
                    if (StringUtils.isValidText(edtEnterOTP) &&
                            !isOtpProper())
                        StringUtils.showError(text_input_enter_otp, getString(R.string.invalid_otp));
                    else StringUtils.hideError(text_input_enter_otp);
                    break;
            }
        }
    }

    private void setChangePassword() {
        // Checks the OTP itself, separately from the button's enabled state; the email and
        // passwords are sent untrimmed.
        if (edtEnterOTP.getText().toString().length() < 6) return;
        // PasswordResetCallback hides this progress on both success and failure.
        showProgress();
        callApi(new PasswordResetCallback(this))
                .forgotPassword(new ForgotPasswordRequest(edtEmail.getText().toString(),
                        edtPassword.getText().toString(),
                        edtEnterOTP.getText().toString()
                ));
    }

    private void resendOTP() {
        // ResendOtpCallback hides this progress on both success and failure.
        showProgress();
        // Resends to the address in edtEmail: the locked email argument, or the one typed.
        callApi(new ResendOtpCallback(this)).sendOTP(new SendOTPRequest(edtEmail.getText().toString().trim()));
    }

}
