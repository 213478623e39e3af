package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.fragments.auth.BaseAuthFragment;

/**
 * Confirms a successful OTP check, then hands control back to the auth flow after a short delay.
 */
public class OTPVerifiedSuccessfullyFragment extends BaseAuthFragment {

    public TextView txtMsg;
    public String verified;

    @Override
    public int getLayout() {
        return R.layout.fragment_verified_successfully;
    }

    // Keeps the success message on screen for two seconds before moving on.
    public class OTPVerifiedThread extends Thread {
        @Override
        public void run() {
            try {
                Thread.sleep(2_000);

                // Moves on from the main thread, and only while this screen is still attached: a
                // screen the user has left goes nowhere. "mobileOTP" finishes the login. Any other
                // value returns to the login screen.
                txtMsg.post(() -> {
                    if (!isAdded()) return;
                    if (verified.equals("mobileOTP")) {
                        callback.onLoginCompleted();
                    } else {
                        callback.addLoginFragment();
                    }
                });
            } catch (Exception e) {
                AppLogHelper.printStackTrace(e);
            }
        }
    }

    @Override
    public void bindViews(View view) {
        txtMsg = view.findViewById(R.id.txt_msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value comes from the "verifiedOTP" argument and chooses both the message and
            // where the flow goes next.
            verified = arguments.getString("verifiedOTP");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (verified.equals("mobileOTP")) {
            txtMsg.setText(getString(R.string.msg_login_success));
        } else {
            txtMsg.setText(getString(R.string.verified_mobile_and_email));
        }

        // The message is set first, so it is visible during the two-second wait.
        new OTPVerifiedThread().start();
    }
}
