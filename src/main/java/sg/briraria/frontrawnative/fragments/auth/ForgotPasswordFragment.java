/*
 * Asks for an email and enables the send button only for a valid address; on click it requests an
 * OTP for the trimmed address. SendOtpCallback then moves on to the create-password screen with
 * that email. Validation runs in onTextChanged on every keystroke.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.requests.SendOTPRequest;
import sg.briraria.frontrawnative.utils.StringUtils;

public class ForgotPasswordFragment extends BaseAuthFragment implements TextWatcher {
    public EditText etEmail;
    public Button btnSend;
    public View txtError;

    @Override
    public int getLayout() {
        return R.layout.auth_forget_password_fragment;
    }

    @Override
    public void bindViews(View screen) {
        // The email field is bound to the view with id etMobile.
        etEmail = screen.findViewById(R.id.etMobile);
        btnSend = screen.findViewById(R.id.btn_get_otp);
        txtError = screen.findViewById(R.id.txt_error);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnSend.setEnabled(false);
        etEmail.addTextChangedListener(this);
        // Hidden at the start so that an empty field shows no error message.
        txtError.setVisibility(View.GONE);
        btnSend.setOnClickListener(v -> {
            showProgress();
            callApi(new SendOtpCallback(this)).sendOTP(new SendOTPRequest(etEmail.getText().toString().trim()));
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean validEmail = StringUtils.isValidEmail(etEmail);
        btnSend.setEnabled(validEmail);
        // The error appears only when there is text that is not a valid email; clearing the field
        // hides it again, while the button stays disabled.
        txtError.setVisibility(StringUtils.isValidText(s.toString())&&!validEmail ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
