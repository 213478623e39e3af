/*
 * Drives the one-time-code step of registration, for either the email or the phone number in a
 * RegisterUserRequest, as chosen by the OTPSendTo argument. onCreate reads the arguments, and
 * onViewCreated wires the views, shows the target address and starts a three-minute countdown. The
 * resend link stays disabled until that countdown finishes. Filling every pin cell enables the
 * confirm button, whose clicks go to OtpVerificationFragmentConfirmClickListener. A resend clears
 * the pin, restarts the countdown and asks the API for a new code, and countDownTimer is cancelled
 * on resend and in onDestroy.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.frontrowofficial.R;
import com.poovam.pinedittextfield.PinField;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.Objects;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;
import sg.briraria.frontrawnative.api.requests.ResendOTPRequest;
import sg.briraria.frontrawnative.api.responses.ResendOTPResponse;
import sg.briraria.frontrawnative.utils.StringUtils;

public class OtpVerificationFragment extends BaseAuthFragment implements PinField.OnTextCompleteListener {
    public RegisterUserRequest registrationRequest;

    public TextView txt_mobile;
    public TextView txtMsgOtpInstruction;
    public TextView txtResendOTP;

    /**
     * Holds whichever countdown is running, whether started in onViewCreated or by
     * handleResendOTP, so it can be cancelled before it is replaced or when the fragment is
     * destroyed.
     */
    public CountDownTimer countDownTimer;
    public SquarePinField pinLayout;
    public TextView txtCountdown;
    public View button;

    /**
     * Compared case-insensitively with "emailOTP"; any other value, "phoneOTP" included, selects
     * the phone branch.
     */
    public String otpSendTo;

    @Override
    public void bindViews(View rootView) {
        txt_mobile = rootView.findViewById(R.id.txt_mobile);
        txtMsgOtpInstruction = rootView.findViewById(R.id.msg_otp_instruction);
        txtResendOTP = rootView.findViewById(R.id.txt_resend_otp);
        pinLayout = rootView.findViewById(R.id.pin_layout);
        txtCountdown = rootView.findViewById(R.id.txt_countdown);

        button = rootView.findViewById(R.id.button);

    }

    /**
     * Toggles both clickability and colour so the resend text looks inactive while a countdown
     * runs; getColor needs the fragment to have a context.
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

    public final void handleResendOTP() {

        showProgress();
        // Clearing the pin empties every cell, so onTextComplete cannot enable the button again
        // until a full code is typed; the button is disabled here to match.
        Objects.requireNonNull(pinLayout.getText()).clear();
        button.setEnabled(false);

        // Cancelling first keeps two timers from writing the label at once and an older timer from
        // re-enabling resend early.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // With 125000 ms left, 125000 / 1000 = 125 and 125 % 60 = 5 seconds, while 125000
                // / 60000 = 2 minutes, so the label shows 2 and 5 as formatted by
                // getDurationString.
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                txtCountdown.setText(StringUtils.getDurationString(minute, second));
            }

            @Override
            public void onFinish() {
                enableResendOtpButton(true);
            }
        };

        countDownTimer.start();

        ResendOTPRequest request = new ResendOTPRequest();

        // The email is trimmed before sending, while the phone fields are copied as stored.
        if (otpSendTo.equalsIgnoreCase("emailOTP")) {
            request.setEmail(registrationRequest.getEmail().trim());
        }else {
            request.setPhoneCountryCode(registrationRequest.getPhoneCountryCode());
            request.setPhoneNo(registrationRequest.getPhoneNo());
        }

        // The call handle returned by enqueueWithRetry is kept in apiRequests from the base class.
        apiRequests.add(APIHelper.enqueueWithRetry(APIHelper.service.resendOTP(request), new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                callback.hideProgress();
                AppLogHelper.printStackTrace(t);
                showToast(R.string.something_went_wrong);
            }

            @Override
            public void onCallSuccess(Object respBody) {
                ResendOTPResponse response = (ResendOTPResponse) respBody;
                callback.hideProgress();
                if (response.success) {
                    showToast(R.string.otp_send_successfully);
                    // The new countdown's onFinish enables resend again after three minutes.
                    enableResendOtpButton(false);
                } else {
                    // A rejected resend shows the wrong_otp text and logs the server's message at
                    // error level.
                    showToast(R.string.wrong_otp);
                    AppLogHelper.log('e', OtpVerificationFragment.class.getName(), response.message);
                }
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            // Both stay null when the fragment has no arguments.
            registrationRequest = (RegisterUserRequest) mArguments.getSerializable("registrationRequest");
            otpSendTo = mArguments.getString("OTPSendTo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each click builds a new confirm listener around this fragment and hands it the clicked
        // view.
        button.setOnClickListener(v ->
                new OtpVerificationFragmentConfirmClickListener(this).onClick(v)
        );

        txtResendOTP.setOnClickListener(v ->
                handleResendOTP()
        );

        pinLayout.setOnTextCompleteListener(this);


        if (otpSendTo.equalsIgnoreCase("emailOTP")) {
            txtMsgOtpInstruction.setText(R.string.enter_otp_sent_to_email);
            txt_mobile.setText(registrationRequest.getEmail());
        } else {
            txtMsgOtpInstruction.setText(R.string.enter_otp_send_to_phone);
            // Country code 65 and number 91234567 display as "(+65) 91234567".
            txt_mobile.setText("(+" + registrationRequest.getPhoneCountryCode() + ") " + registrationRequest.getPhoneNo());
        }
        // Both controls start off: confirm until the pin is full, and resend until this first
        // countdown ends.
        button.setEnabled(false);
        enableResendOtpButton(false);

        // 3 * 60 * 1000 is 180000 ms, ticking once per second; the started timer is kept in
        // countDownTimer so that resend and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                txtCountdown.setText(StringUtils.getDurationString(minute, second));
            }

            @Override
            public void onFinish() {
                enableResendOtpButton(true);
            }
        }.start();

    }

    @Override
    public int getLayout() {
        return R.layout.auth_otp_verification_fragment;
    }

    @Override
    public boolean onTextComplete(String enteredText) {
        // Fires only once every pin cell is filled; resend disables the button again as it clears
        // the pin.
        button.setEnabled(true);
        return true; // Return false to keep the keyboard open else return true to close the keyboard
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            System.out.println("Timer canceled");
        }
    }
}
