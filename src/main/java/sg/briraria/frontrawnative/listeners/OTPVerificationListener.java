package sg.briraria.frontrawnative.listeners;

/**
 * Told when the server has accepted the OTP.
 */
public interface OTPVerificationListener {
    void onOTPVerification();
}
