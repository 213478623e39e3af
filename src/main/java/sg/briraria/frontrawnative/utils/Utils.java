/*
 * Opens support mail, a licence dialog and web pages over the given activity. contactUs and
 * sendFeedback differ only in the subject line, and both go through sendMail.
 */
package sg.briraria.frontrawnative.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;

/**
 * Support, feedback, licences and web pages offered on the business screen.
 */
public class Utils {

    public static void contactUs(Activity activity) {
        sendMail(activity, activity.getString(R.string.contact_us));
    }

    public static void sendFeedback(Activity activity) {
        sendMail(activity, activity.getString(R.string.feedback));
    }

    /** Opens the mail app addressed to the support e-mail of the signed-in user. */
    private static void sendMail(Activity activity, String subject) {
        LoginData loginData = PreferencesUtils.getLoginData();
        // Falls back to the app's support_email string when no one is signed in or the stored
        // address is blank, for example when loginData is null or supportEmail is only spaces.
        String email = loginData != null && StringUtils.isValidText(loginData.supportEmail) ?
                loginData.supportEmail : activity.getString(R.string.support_email);
        // ACTION_SENDTO with a mailto: URI matches only apps that handle mailto, and the recipient
        // is taken from the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }

    public static void viewLicense(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.licenses)
                .setMessage(R.string.licenses_text)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void openWebViewDialog(Activity activity, String url, String title) {
        // Created with the activity as its context; the page starts loading now and finishes while
        // the dialog is showing.
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        // The OK button has a null listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
