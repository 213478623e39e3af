package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import run.AppHost;
import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.BasicInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.TermsConditionsFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** D13 (issue 18): terms by country, the shipped web pages, contact us, feedback and licences. */
public class TermsTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private static String url(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The page the URL names ships with the app. */
    private static void assertShipped(String url) throws Exception {
        assertTrue(url, url.startsWith("file:///android_asset/"));
        AppHost.context().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void choosingACountryLoadsItsTermsPage() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        // A screen that does not know the member's country name opens the terms with none.
        main().onTermsConditionRequest("", false);
        await("spinner_select_country");
        TermsConditionsFragment terms = (TermsConditionsFragment) main().getCurrentFragment();
        assertNull(host.view("btn_agree"));
        await(() -> terms.countryAdapter.getCount() == 7, "the country list");
        await(() -> url(terms.webView) != null && url(terms.webView).endsWith("terms_and_conditions_SGP.html"), "the first country's page");
        host.select("spinner_select_country", 1);
        assertEquals("Philippines", terms.spinnerCountry.getSelectedItem().toString());
        await(() -> url(terms.webView).endsWith("terms_and_conditions_PH.html"), "the Philippines page");
        assertShipped(url(terms.webView));
    }

    @Test
    public void agreeingFromTheBasicInfoFormMarksTheTermsRead() {
        signIn(NON_MEMBER, NON_MEMBER_PASSWORD);
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.setType("package");
        main().showBasicInfoFragment(purchase);
        await(() -> main().getCurrentFragment() instanceof BasicInfoFragment
                && ((BasicInfoFragment) main().getCurrentFragment()).countryList != null, "the basic info form");
        BasicInfoFragment form = (BasicInfoFragment) main().getCurrentFragment();
        assertFalse(form.chkTerms.isChecked());
        host.click("section_terms_and_conditions");
        await("btn_agree");
        TermsConditionsFragment terms = (TermsConditionsFragment) main().getCurrentFragment();
        assertEquals("Singapore", terms.country);
        assertTrue(url(terms.webView).endsWith("terms_and_conditions_SGP.html"));
        host.click("btn_agree");
        await(() -> main().getCurrentFragment() == form && form.chkTerms.isChecked(), "the form with the terms ticked");
        assertTrue(PreferencesUtils.loginPref.preferences.getBoolean(PreferencesUtils.KEY_TERMS, false));
    }

    @Test
    public void businessHelpRowsMailSupportAndShowTheShippedPages() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        await("btn_business");
        host.click("btn_business");
        await("txt_support");
        host.click("txt_support");
        Intent mail = host.outside.peekLast();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Contact us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        host.click("txt_feedback");
        assertEquals("mailto:support@example.com", host.outside.peekLast().getDataString());
        assertEquals("Feedback", host.outside.peekLast().getStringExtra(Intent.EXTRA_SUBJECT));

        host.click("txt_privacy_policy");
        assertShipped(url(webIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        ShadowDialog.getLatestDialog().dismiss();
        host.click("txt_disclaimer");
        await("btn_ok");
        host.click("btn_ok");
        // the terms row opens the terms of the member's country
        host.click("txt_terms_and_condition");
        await(() -> main().getCurrentFragment() instanceof TermsConditionsFragment
                && String.valueOf(url(((TermsConditionsFragment) main().getCurrentFragment()).webView)).endsWith("terms_and_conditions_SGP.html"), "the member's country's terms");
        host.back();
        await("txt_licenses");
        host.click("txt_licenses");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Apache License 2.0"));
    }
}
