/*
 * Shows a full-width dialog where the user types a voucher OTP into a pin field, with a
 * three-minute countdown that keeps the resend link disabled until it ends. The title depends on
 * whether the builder carries a GC voucher request or not. Verify becomes enabled only once the
 * pin field reports complete input. VerifyOtpClickListener and ResendOtpClickListener receive the
 * dialog, and server results return through the nested callbacks. ValidateOtpCallback notifies the
 * listener or shows a wrong-OTP toast, then dismisses; the two resend callbacks replace
 * countDownTimer with a fresh three-minute timer and disable resend again. onDestroy disposes the
 * tracked API requests and cancels the current timer.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;
import com.poovam.pinedittextfield.PinField;
import com.poovam.pinedittextfield.SquarePinField;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.concurrent.TimeUnit;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GCVoucherStatusRequest;
import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.api.responses.ValidateOTPResponse;
import sg.briraria.frontrawnative.api.responses.gcvoucherstatus.GCVoucherStatusResponse;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusResponse;
import sg.briraria.frontrawnative.fragments.BaseFullWidthDialogFragment;
import sg.briraria.frontrawnative.listeners.OTPVerificationListener;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Dialog for entering and verifying a voucher OTP
 */
public class EnterOTPDialog extends BaseFullWidthDialogFragment implements PinField.OnTextCompleteListener {

    /**
     * Must be set before the view is created; build() does this.
     */
    public Builder builder;
    public SquarePinField pinField;
    public TextView txtResendOTP;
    public Button btnVerify;
    public TextView txtCountdown;
    public TextView txtTitle;
    /**
     * Holds the running countdown. It is replaced after each successful resend, and only the timer
     * referenced here is cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayout() {
        return R.layout.dialog_enter_otp;
    }

    @Override
    public void bindViews(View rootView) {
        pinField = rootView.findViewById(R.id.pin_layout_dialog_otp);
        txtResendOTP = rootView.findViewById(R.id.txt_resend_otp_dialog_otp);
        txtCountdown = rootView.findViewById(R.id.txt_countdown);
        btnVerify = rootView.findViewById(R.id.btn_save_dialog_otp);
        txtTitle = rootView.findViewById(R.id.txt_title);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        // Verify stays disabled until onTextComplete fires.
        btnVerify.setEnabled(false);
        // A non-null GC request selects the GC title; any other case, including a package request,
        // gets the package title.
        txtTitle.setText(builder.gcVoucherStatusRequest != null ?
                R.string.enter_gc_otp :
                R.string.enter_pkg_otp);

        btnVerify.setOnClickListener(new VerifyOtpClickListener(this));
        txtResendOTP.setOnClickListener(new ResendOtpClickListener(this));
        pinField.setOnTextCompleteListener(this);

        // This must follow setOnClickListener above, because setting a click listener makes a view
        // clickable again.
        enableResendOtpButton(false);
        // 180000 ms is three minutes, ticking once per second.
        countDownTimer = new CountDownTimer(180000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole minutes and leftover seconds, e.g. 125000
                // ms gives 2 minutes and 125 - 120 = 5 seconds, passed as (2, 5).
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                txtCountdown.setText(StringUtils.getDurationString(minutes, seconds));
            }

            // Resend becomes available only when the countdown reaches zero.
            public void onFinish() {
                enableResendOtpButton(true);
            }

        };
        countDownTimer.start();
    }


    @Override
    public FragmentActivity getDialogActivity() {
        return builder.activity;
    }


    @Override
    public boolean onTextComplete(String s) {
        btnVerify.setEnabled(true);
        return true;
    }

    /**
     * Toggles both clickability and colour, blue when enabled and the disabled-button colour
     * otherwise; getContext() requires the fragment to be attached.
     */
    public final void enableResendOtpButton(boolean value) {
        if (value) {
            txtResendOTP.setClickable(true);
            txtResendOTP.setTextColor(getContext().getColor(R.color.blue));
        } else {
            txtResendOTP.setClickable(false);
            txtResendOTP.setTextColor(getContext().getColor(R.color.colorButtonDisabled));
        }
    }

    /**
     * API Call back class to handle verify OTP
     */
    public static class ValidateOtpCallback implements APICallback {
        private final EnterOTPDialog dialog;

        public ValidateOtpCallback(EnterOTPDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCallFailed(Throwable throwable) {
            // Failures are only logged; the dialog stays open with no message to the user.
            AppLogHelper.printStackTrace(throwable);
        }

        @Override
        public void onCallSuccess(Object response) {
            ValidateOTPResponse otpResponse = (ValidateOTPResponse) response;
            try {
                // A null listener would throw here; the exception is logged below and the dismiss
                // is skipped.
                if (otpResponse.success) {
                    dialog.builder.listener.onOTPVerification();
                } else {
                    Toast.makeText(dialog.getContext(),
                            dialog.getString(R.string.wrong_otp),
                            Toast.LENGTH_SHORT).show();
                }
                // Reached after either branch, so a wrong OTP also closes the dialog after its
                // toast.
                dialog.dismissInternal(false, false);
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }

    }

    /**
     * API Call back class to handle resending the package voucher OTP
     */
    public static class PackageOtpSendCallback implements APICallback {
        private final EnterOTPDialog dialog;

        public PackageOtpSendCallback(EnterOTPDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCallFailed(Throwable throwable) {
            AppLogHelper.printStackTrace(throwable);
        }

        @Override
        public void onCallSuccess(Object response) {
            PackageVoucherStatusResponse voucherStatusResponse = (PackageVoucherStatusResponse) response;
            try {
                if (voucherStatusResponse.getData() != null) {
                    Toast.makeText(dialog.getContext(),
                            dialog.getString(R.string.otp_send_successfully),
                            Toast.LENGTH_SHORT).show();
                    // Restarts the same three-minute countdown, replacing the field so onDestroy
                    // cancels this new timer.
                    dialog.countDownTimer = new CountDownTimer(180000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                            dialog.txtCountdown.setText(StringUtils.getDurationString(minutes, seconds));
                        }

                        public void onFinish() {
                            dialog.enableResendOtpButton(true);
                        }

                    };
                    dialog.countDownTimer.start();
                    // Disabled after the timer starts; the new timer's onFinish re-enables resend.
                    dialog.enableResendOtpButton(false);
                }
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }

    }

    /**
     * API Call back class to handle resending the GC voucher OTP
     */
    public static class GcOtpSendCallback implements APICallback {
        private final EnterOTPDialog dialog;

        public GcOtpSendCallback(EnterOTPDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCallFailed(Throwable throwable) {
            AppLogHelper.printStackTrace(throwable);
        }

        @Override
        public void onCallSuccess(Object response) {
            GCVoucherStatusResponse voucherResponse = (GCVoucherStatusResponse) response;
            if (voucherResponse.success) {
                Toast.makeText(dialog.getContext(),
                        dialog.getString(R.string.otp_send_successfully),
                        Toast.LENGTH_SHORT).show();
                // Same three-minute countdown as the initial one, stored in the shared field.
                dialog.countDownTimer = new CountDownTimer(180000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                        dialog.txtCountdown.setText(StringUtils.getDurationString(minutes, seconds));
                    }

                    public void onFinish() {
                        dialog.enableResendOtpButton(true);
                    }

                };
                dialog.countDownTimer.start();
                dialog.enableResendOtpButton(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APIHelper.disposeAPICalls(apiRequests);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            System.out.println("Timer canceled");
        }
    }

    /**
     * Builder
     */
    public static class Builder {
        public OTPVerificationListener listener;
        public FragmentActivity activity;
        /**
         * Has no fluent setter; it can only be assigned directly on the public field.
         */
        public PackageVoucherStatusRequest packageVoucherStatusRequest;
        public GCVoucherStatusRequest gcVoucherStatusRequest;
        public String voucherId;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder listener(OTPVerificationListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder voucherId(String voucherId) {
            this.voucherId = voucherId;
            return this;
        }

        public Builder gcVoucherStatusRequest(GCVoucherStatusRequest gcVoucherStatusRequest) {
            this.gcVoucherStatusRequest = gcVoucherStatusRequest;
            return this;
        }

        /**
         * The dialog keeps this builder by reference, so later changes to its fields are visible
         * to the dialog.
         */
        public EnterOTPDialog build() {
            EnterOTPDialog dialog = new EnterOTPDialog();
            dialog.builder = this;
            return dialog;
        }

    }
}
