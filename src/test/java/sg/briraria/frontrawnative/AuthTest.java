package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.fragments.dash.dialogs.LoginDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** S1 (remembered user), A1-A5: sign-in, register, forgot password, terms and skip through the launcher. */
public class AuthTest extends AppTestBase {

    /** Launches the app and logs in up to the OTP screen; returns the OTP the server sent. */
    private String logInToOtp(String user, String password, boolean rememberMe) {
        host.launch();
        await("btn_login");
        host.type("et_username", user);
        host.type("et_password", password);
        if (rememberMe) host.click("switch_remember_me");
        host.click("btn_login");
        await("pin_layout");
        return backend.lastOtp(user);
    }

    private void confirmOtp(String otp) {
        host.type("pin_layout", otp);
        host.click("button");
    }

    private void awaitDashboard() {
        await(() -> host.current() instanceof MainActivity, "the dashboard");
    }

    /** Runs the app's clock past the 3-minute resend countdown. */
    private void passCountdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
    }

    private String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInStoresTheSessionAndResendWorksAfterEachCountdown() {
        String first = logInToOtp(MEMBER, MEMBER_PASSWORD, false);
        View resend = host.view("txt_resend_otp");
        assertFalse(resend.isClickable());
        String otp = first;
        for (int i = 0; i < 2; i++) {
            passCountdown();
            assertTrue("resend is offered again after the countdown", resend.isClickable());
            host.click("txt_resend_otp");
            String before = otp;
            await(() -> !before.equals(backend.lastOtp(MEMBER)), "a new OTP");
            otp = backend.lastOtp(MEMBER);
            assertFalse("the countdown starts again", resend.isClickable());
        }
        confirmOtp(otp);
        awaitDashboard();
        assertEquals(MEMBER, PreferencesUtils.getLoginData().userUniqueId);
        assertEquals(MEMBER, PreferencesUtils.getUsername());
        assertEquals("Bearer " + PreferencesUtils.getAccessToken(), APIHelper._token);
        assertFalse(PreferencesUtils.isAnonymousUser());
    }

    @Test
    public void emptyFieldsWrongPasswordAndWrongOtpShowTheirErrors() {
        host.launch();
        await("btn_login");
        assertFalse("empty fields: log in is off", host.view("btn_login").isEnabled());
        host.type("et_username", MEMBER);
        host.type("et_password", "abc");
        host.view("et_password").requestFocus();
        host.view("et_username").requestFocus();
        TextInputLayout passwordLayout = (TextInputLayout) host.view("text_input_password");
        assertEquals(host.current().getString(com.frontrowofficial.R.string.incorrect_password), String.valueOf(passwordLayout.getError()));
        assertFalse(host.view("btn_login").isEnabled());

        host.type("et_password", "Wrong@123");
        host.click("btn_login");
        await(() -> toast().equals("Invalid username or password"), "the wrong-password message");
        assertNull(host.view("pin_layout"));

        host.type("et_password", MEMBER_PASSWORD);
        host.click("btn_login");
        await("pin_layout");
        String otp = backend.lastOtp(MEMBER);
        confirmOtp(String.format("%06d", (Integer.parseInt(otp) + 1) % 1000000));
        await(() -> toast().equals("Wrong or used OTP"), "the wrong-OTP message");
        assertFalse(host.current() instanceof MainActivity);
        confirmOtp(otp);
        awaitDashboard();
    }

    @Test
    public void registerThroughTheScreensThenTheNewUserLogsIn() {
        String email = "new.member@example.com", phone = "5550123456", password = "NewUser@1";
        host.launch();
        await("tv_register");
        host.click("tv_register");
        await(() -> host.view("checkbox_terms") != null, "the country list");
        host.type("et_first_name", "Nora");
        host.type("et_last_name", "Lim");
        host.type("et_email", email);
        host.type("et_address", "1 Main St");
        host.type("et_password", password);
        host.type("et_confirm_password", password);
        host.type("edt_number", phone);
        host.click("radio_button_female");
        host.click("et_dob");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(200);
        assertFalse("terms not accepted yet", host.view("btn_register").isEnabled());

        // A4 from register: the terms of the chosen country (the device's, US), then Agree.
        host.click("section_terms_and_conditions");
        await("btn_agree");
        assertEquals("file:///android_asset/terms_and_conditions_USA.html",
                shadowOf((WebView) host.view("webview")).getLastLoadedUrl());
        host.click("btn_agree");
        await("btn_register");
        await(() -> ((CheckBox) host.view("checkbox_terms")).isChecked() && host.view("btn_register").isEnabled(), "the form with the terms accepted");
        host.click("btn_register");

        await(() -> host.view("msg_otp_instruction") != null && ((TextView) host.view("txt_mobile")).getText().toString().equals(email), "the e-mail OTP step");
        confirmOtp(backend.lastOtp(email, "email"));
        await(() -> host.view("txt_mobile") != null && ((TextView) host.view("txt_mobile")).getText().toString().endsWith(phone), "the phone OTP step");
        String first = backend.lastOtp(phone, "phone");
        passCountdown();
        host.click("txt_resend_otp");
        await(() -> !first.equals(backend.lastOtp(phone, "phone")), "a new phone OTP");
        confirmOtp(backend.lastOtp(phone, "phone"));
        await("btn_login");

        String username = backend.username(email);
        assertNotNull(username);
        logInFromHere(username, password);
    }

    /** Fills the register form but for the gender. */
    private void fillRegisterFormButGender() {
        host.type("et_first_name", "Nora");
        host.type("et_last_name", "Lim");
        host.type("et_email", "new.member@example.com");
        host.type("et_address", "1 Main St");
        host.type("et_password", "NewUser@1");
        host.type("et_confirm_password", "NewUser@1");
        host.type("edt_number", "5550123456");
        host.click("et_dob");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(200);
    }

    @Test
    public void genderChosenLastEnablesRegister() {
        host.launch();
        await("tv_register");
        host.click("tv_register");
        await(() -> host.view("checkbox_terms") != null, "the country list");
        host.click("section_terms_and_conditions");
        await("btn_agree");
        host.click("btn_agree");
        await(() -> host.view("checkbox_terms") != null && ((CheckBox) host.view("checkbox_terms")).isChecked(), "the terms accepted");
        fillRegisterFormButGender();
        assertFalse("no gender yet", host.view("btn_register").isEnabled());
        host.click("radio_button_male");
        assertTrue(host.view("btn_register").isEnabled());
    }

    @Test
    public void withoutTheCountryListAPhoneCountryIsNoCountryToRegisterIn() {
        host.launch();
        await("tv_register");
        backend.stop();
        host.click("tv_register");
        await("btn_country");
        host.click("btn_country");
        host.click("Australia (+61)");
        assertEquals("", ((TextView) host.view("edt_txt_country")).getText().toString());
        fillRegisterFormButGender();
        host.click("radio_button_male");
        host.click("section_terms_and_conditions");
        await("btn_agree");
        host.click("btn_agree");
        await("btn_register");
        host.settle(500);
        assertFalse("no country to register in", host.view("btn_register").isEnabled());
    }

    private void logInFromHere(String user, String password) {
        host.type("et_username", user);
        host.type("et_password", password);
        host.click("btn_login");
        await("pin_layout");
        confirmOtp(backend.lastOtp(user));
        awaitDashboard();
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewPassword() throws Exception {
        String email = "hannah.lee@example.com", password = "Changed@77";
        try {
            host.launch();
            await("tv_forget_password");
            host.click("tv_forget_password");
            await("btn_get_otp");
            host.type("etMobile", email);
            host.click("btn_get_otp");
            await("et_otp");
            String first = backend.lastOtp(email, "reset");
            host.click("txt_resend_otp");
            await(() -> !first.equals(backend.lastOtp(email, "reset")), "a new reset OTP");
            host.type("et_otp", backend.lastOtp(email, "reset"));
            host.type("et_password", password);
            host.type("et_renter_password", password);
            host.click("button");
            await("btn_login");
            logInFromHere(NON_MEMBER, password);
        } finally {
            // other tests sign in with the data file's password
            post("sendOTP", "{\"Email\":\"" + email + "\"}");
            String restored = post("forgotPassword", "{\"Email\":\"" + email + "\",\"NewPassword\":\"" + NON_MEMBER_PASSWORD
                    + "\",\"OTP\":\"" + backend.lastOtp(email, "reset") + "\"}");
            assertTrue(restored, restored.contains("\"success\":true"));
        }
    }

    private String post(String op, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + op).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void termsFromSignInLoadTheChosenCountrysPage() {
        host.launch();
        await("tv_terms");
        host.click("tv_terms");
        await(() -> ((Spinner) host.view("spinner_select_country")).getCount() > 0, "the country list");
        WebView web = (WebView) host.view("webview");
        assertEquals("file:///android_asset/terms_and_conditions_SGP.html", shadowOf(web).getLastLoadedUrl());
        host.select("spinner_select_country", 3);
        await(() -> "file:///android_asset/terms_and_conditions_UK.html".equals(shadowOf(web).getLastLoadedUrl()), "the UK page");
        assertNull("no Agree from sign-in", host.view("btn_agree"));
    }

    @Test
    public void skipShowsTheGuestDashboardWhereAccountScreensAskToLogIn() {
        host.launch();
        await("tv_skip");
        host.click("tv_skip");
        awaitDashboard();
        await(() -> ((TextView) host.view("txt_welcome")).getText().toString().equals("Welcome, guest"), "the guest welcome");
        host.click("btn_business");
        boolean asked = false;
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments())
            asked |= f instanceof LoginDialogFragment;
        assertTrue("the login dialog is shown", asked);
    }

    @Test
    public void rememberedUserGoesStraightToTheDashboard() {
        confirmOtp(logInToOtp(MEMBER, MEMBER_PASSWORD, true));
        awaitDashboard();
        String refresh = PreferencesUtils.loginPref.preferences.getString("refreshToken", null);
        // the app starts again: a new process has no token in memory
        APIHelper._token = null;
        host = new run.AppHost();
        host.launch();
        awaitDashboard();
        assertNotEquals(refresh, PreferencesUtils.loginPref.preferences.getString("refreshToken", null));
        assertEquals("Bearer " + PreferencesUtils.getAccessToken(), APIHelper._token);
    }
}
