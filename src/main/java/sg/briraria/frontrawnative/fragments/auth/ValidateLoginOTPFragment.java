/*
 * Lets the user enter the login OTP sent to them and send it with the username and password
 * received in the arguments. The submit button starts disabled and is enabled once the pin field
 * reports a complete entry. Each tap of the button sends a validation request, and
 * ValidateOtpCallback handles the reply. A 180 second countdown keeps Resend disabled and shows
 * the time left. When it ends, Resend becomes clickable again, and the timer is cancelled when the
 * fragment is destroyed.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.poovam.pinedittextfield.PinField;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.concurrent.TimeUnit;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ResendOTPRequest;
import sg.briraria.frontrawnative.api.requests.ValidateLoginOTPRequest;
import sg.briraria.frontrawnative.utils.StringUtils;

public class ValidateLoginOTPFragment extends BaseAuthFragment implements PinField.OnTextCompleteListener {

    public TextView txtResendOTP, txtCountdown;
    public SquarePinField pinLayout;
    public View button;

    public String username, password;
    public boolean rememberMe;

    @Override
    public int getLayout() {
        return R.layout.auth_validate_login_otp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            username = mArguments.getString("username");
            password = mArguments.getString("password");
            // The remember-me choice is carried through so the OTP callback can store it once
            // validation succeeds.
            rememberMe = mArguments.getBoolean("remember_me");
        }
    }

    @Override
    public void bindViews(View parent) {
        txtResendOTP = parent.findViewById(R.id.txt_resend_otp);
        txtCountdown = parent.findViewById(R.id.txt_countdown);
        pinLayout = parent.findViewById(R.id.pin_layout);
        button = parent.findViewById(R.id.button);
    }

    @Override
    public boolean onTextComplete(final String enteredText) {
        button.setEnabled(true);
        return true;
    }

    public CountDownTimer countDownTimer;

    /**
     * The resend countdown: shows the time left and enables Resend again when it ends.
     */
    public static class ResendCountDownTimer extends CountDownTimer {
        public final ValidateLoginOTPFragment fragment;

        public ResendCountDownTimer(ValidateLoginOTPFragment fragment, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.fragment = fragment;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(min);
            fragment.txtCountdown.setText(StringUtils.getDurationString(min, sec));
        }

        @Override
        public void onFinish() {
            fragment.enableResendOtpButton(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from updating views of a fragment that has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            System.out.println("Timer canceled");
        }
    }

    /**
     * Resend is switched by both its clickability and its colour. Blue means it can be tapped, and
     * the disabled colour means it cannot.
     */
    public final void enableResendOtpButton(boolean isEnabled) {
        if (isEnabled) {
            txtResendOTP.setClickable(true);
            txtResendOTP.setTextColor(getContext().getColor(R.color.blue));
        } else {
            txtResendOTP.setClickable(false);
            txtResendOTP.setTextColor(getContext().getColor(R.color.colorButtonDisabled));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        button.setEnabled(false);
        pinLayout.setOnTextCompleteListener(this);

        // Each tap sends the current pin text with the stored username and password. The request
        // is added to apiRequests, and ValidateOtpCallback handles the reply.
        view.findViewById(R.id.button).setOnClickListener(v -> {
            String otp = pinLayout.getText().toString();
            apiRequests.add(APIHelper.validateLoginOTP(
                    new ValidateLoginOTPRequest(username, password, otp), new ValidateOtpCallback(ValidateLoginOTPFragment.this)));
        });

        // Resend clears the pin and restarts the countdown, whose end enables Resend again.
        txtResendOTP.setOnClickListener(new ValidateLoginOTPFragmentResendClickListener(this));
        //Disable the resend otp button; it is re-enabled when the 180 sec countdown finishes.
        enableResendOtpButton(false);
        // Ticks once a second for 180 seconds. The countdown of a view made before is stopped first.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(180 * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // Splits the remaining time into minutes and leftover seconds. For example, 125000
                // ms gives 2 minutes and 125 - 120 = 5 seconds.
                long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long sec = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                txtCountdown.setText(StringUtils.getDurationString(min, sec));
            }

            @Override
            public void onFinish() {
                enableResendOtpButton(true);
            }
        }.start();
    }
}
