/*
 * Shows the terms and conditions page for a country, loaded from HTML files in the app's assets.
 * If the arguments name a country, its page loads at once. If not, a country picker is shown, and
 * the list fetched from the server fills it. Each selection then loads that country's page. The
 * Agree button, shown only when the arguments ask for it, reports the selected country to the
 * host. The host's answer decides whether to go to the next page or finish login.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIErrorCallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The terms and conditions fragment displays the terms and conditions
 * for this application.
 */
public class TermsFragment extends BaseAuthFragment implements AdapterView.OnItemSelectedListener {

    public WebView webView;
    public String countryIso;
    public boolean isAgreeButtonRequired;
    public View sectionCountry;
    public Spinner spinnerCountry;
    public ArrayAdapter<Country> countryAdapter;

    public Button btnAgree;

    public final String getURL(String suffix) {
        return "file:///android_asset/" + suffix;
    }

    @Override
    public int getLayout() {
        return R.layout.auth_terms_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are absent, countryIso stays null and the Agree button stays hidden.
        if (mArguments != null) {
            countryIso = mArguments.getString("country");
            isAgreeButtonRequired = mArguments.getBoolean("isAgreeButtonRequired");
        }
    }

    @Override
    public void bindViews(final View parent) {
        webView = parent.findViewById(R.id.webview);
        btnAgree = parent.findViewById(R.id.btn_agree);
        sectionCountry = parent.findViewById(R.id.section_country);
        spinnerCountry = parent.findViewById(R.id.spinner_select_country);
    }

    /**
     * Only seven ISO codes have a page. Any other code leaves the web view showing whatever it
     * already had.
     */
    public final void loadContent(String iso) {
        // Loads specific content based on the country code.
        switch (iso) {
            case "US":
                webView.loadUrl(getURL("terms_and_conditions_USA.html"));
                break;
            case "GB":
                webView.loadUrl(getURL("terms_and_conditions_UK.html"));
                break;
            case "AU":
                webView.loadUrl(getURL("terms_and_conditions_AUS.html"));
                break;
            case "PH":
                webView.loadUrl(getURL("terms_and_conditions_PH.html"));
                break;
            case "SG":
                webView.loadUrl(getURL("terms_and_conditions_SGP.html"));
                break;
            case "KW":
                webView.loadUrl(getURL("terms_and_conditions_KU.html"));
                break;
            case "AE":
                webView.loadUrl(getURL("terms_and_conditions_UAE.html"));
                break;
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Agree button appears only when the caller asked for it in the arguments.
        if (isAgreeButtonRequired)
            btnAgree.setVisibility(View.VISIBLE);
        else
            btnAgree.setVisibility(View.GONE);

        // If country iso is valid then just load its terms into the web view
        if (StringUtils.isValidText(countryIso)) {
            sectionCountry.setVisibility(View.GONE);
            loadContent(countryIso);
        } else {
            sectionCountry.setVisibility(View.VISIBLE);
            // The adapter is created only in the picker case. From here on, a null adapter marks
            // the case where a country was passed in, and both API callbacks depend on that.
            countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCountry.setAdapter(countryAdapter);
            spinnerCountry.setOnItemSelectedListener(this);
        }

        // The country list is requested in both cases, but its result is used only when the picker
        // is shown.
        apiRequests.add(APIHelper.getCountryList(new GetCountryListRequest(), new APICallback() {
            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
                // The failure toast appears only when the picker needed this data.
                if (countryAdapter != null) showToast(R.string.unable_to_load_data);
            }

            @Override
            public void onCallSuccess(Object response) {
                GetCountryListResponse countryListResponse = (GetCountryListResponse) response;
                // With a country given there is no picker to fill.
                if (countryAdapter == null) return;
                try {
                    if (countryListResponse.getCountries() != null) {
                        Country[] countryArr = countryListResponse.getCountries();
                        FcmExecutors.appendDummyIsoTemp(countryArr);
                        // The countries are added to the adapter, and the change is then announced
                        // so the spinner shows them.
                        countryAdapter.addAll(Arrays.asList(countryArr));
                        countryAdapter.notifyDataSetChanged();
                    } else
                        showToast(countryListResponse.message);
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                }
            }
        }));

        // The host is asked about the selected country. A true answer moves to the next page, and
        // a false answer completes login at once.
        btnAgree.setOnClickListener(v -> {
            if (((APIErrorCallback) callback).onLoginCountrySelect(((Country) spinnerCountry.getSelectedItem()))) {
                ((APIErrorCallback) callback).move2NextPage();
            } else
                callback.onLoginCompleted();
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected Country's ISO code chooses which terms page to load.
        Country country = (Country) parent.getSelectedItem();
        loadContent(country.getIso());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
