/*
 * Shows terms and conditions in a WebView, loading bundled HTML assets chosen by country name.
 * When the arguments name a country, the country section is hidden and that page loads at once.
 * Otherwise a spinner is shown and every selection reloads the page. A country list request goes
 * out each time the view is created, with CountryListCallback as its handler. The agree button
 * appears only when the arguments ask for it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import java.util.List;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.utils.StringUtils;

public class TermsConditionsFragment extends BaseDashFragment implements AdapterView.OnItemSelectedListener {
    public boolean isAgreeButtonRequired;
    public ArrayAdapter<Country> countryAdapter;
    public List<Country> countryList;
    public String country;
    public View sectionCountry;
    public WebView webView;
    public Button btnAgree;
    public Spinner spinnerCountry;

    @Override
    public int getLayout() {
        return R.layout.auth_terms_fragment;
    }

    @Override
    public void bindViews(@NonNull View root) {
        webView = root.findViewById(R.id.webview);
        btnAgree = root.findViewById(R.id.btn_agree);
        sectionCountry = root.findViewById(R.id.section_country);
        spinnerCountry = root.findViewById(R.id.spinner_select_country);
    }

    @Override
    public String getTitle() {
        return getString(R.string.terms_conditions);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            // A missing key gives false or null, so a fragment without arguments hides the button
            // and shows the country spinner.
            isAgreeButtonRequired = mArguments.getBoolean("isAgreeButtonRequired");
            country = mArguments.getString("country");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // The request holds this fragment through its callback and is kept in apiRequests
        // alongside the fragment's other calls.
        apiRequests.add(APIHelper.getCountryList(
                new GetCountryListRequest(),
                new CountryListCallback(this)
        ));
        System.out.println("" + isAgreeButtonRequired);
        if (isAgreeButtonRequired) {
            btnAgree.setVisibility(View.VISIBLE);
            // Agree records that the terms were read and goes back.
            btnAgree.setOnClickListener(new TermsConditionsFragmentOnClickListener(this));
        } else {
            btnAgree.setVisibility(View.GONE);
        }

        // A country given in the arguments bypasses the spinner entirely, so its name must match
        // one of the cases in loadContent exactly.
        if (StringUtils.isValidText(country)) {
            sectionCountry.setVisibility(View.GONE);
            loadContent(country);
        } else {
            sectionCountry.setVisibility(View.VISIBLE);
            // The adapter starts with no items, so the spinner offers nothing to choose until
            // countries are added to countryAdapter.
            countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCountry.setAdapter(countryAdapter);
            spinnerCountry.setOnItemSelectedListener(this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The country comes from the spinner's selected item rather than position i. For example,
        // selecting "Australia" loads terms_and_conditions_AUS.html.
        loadContent(((Country) adapterView.getSelectedItem()).getCountryName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Maps seven exact, case-sensitive English country names to asset files. Any other name
     * matches no case, and the WebView keeps whatever it already shows.
     */
    public final void loadContent(String country) {
        switch (country) {
            case "Singapore": {
                webView.loadUrl(getURL("terms_and_conditions_SGP.html"));
                break;
            }
            case "United States of America": {
                webView.loadUrl(getURL("terms_and_conditions_USA.html"));
                break;
            }
            case "United Kingdom": {
                webView.loadUrl(getURL("terms_and_conditions_UK.html"));
                break;
            }
            case "Australia": {
                webView.loadUrl(getURL("terms_and_conditions_AUS.html"));
                break;
            }
            case "United Arab Emirates": {
                webView.loadUrl(getURL("terms_and_conditions_UAE.html"));
                break;
            }
            case "Kuwait": {
                webView.loadUrl(getURL("terms_and_conditions_KU.html"));
                break;
            }
            case "Philippines": {
                webView.loadUrl(getURL("terms_and_conditions_PH.html"));
                break;
            }
        }
    }

    public final String getURL(String param) {
        return "file:///android_asset/" + param;
    }
}
