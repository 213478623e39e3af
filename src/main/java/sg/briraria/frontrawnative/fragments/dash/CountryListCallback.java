/*
 * Handles the country list response for one of two fragments, chosen by the constructor used. A
 * non-null TermsConditionsFragment owner selects the terms path; otherwise the BasicInfoFragment
 * path runs. Both paths catch and log any exception, and a failed call is only logged.
 */
package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * For BasicInfoFragment: shows the logged-in user's country name in the nationality view and
 * stores the whole list on the fragment. For TermsConditionsFragment: fills the country spinner
 * from the country list response.
 */
public class CountryListCallback implements APICallback {

    private BasicInfoFragment basicInfoFragment;
    /**
     * Non-null marks the terms path; the BasicInfoFragment constructor must assign it null
     * explicitly because the field is final.
     */
    private final TermsConditionsFragment owner;

    public CountryListCallback(BasicInfoFragment basicInfoFragment) {
        this.basicInfoFragment = basicInfoFragment;
        this.owner = null;
    }

    public CountryListCallback(TermsConditionsFragment termsConditionsFragment) {
        // basicInfoFragment stays null here, which is why onCallSuccess tests owner before
        // touching it.
        this.owner = termsConditionsFragment;
    }

    @Override
    public void onCallSuccess(Object data) {
        if (owner != null) {
            onTermsCountries((GetCountryListResponse) data);
            return;
        }
        GetCountryListResponse response = (GetCountryListResponse) data;
        try{
            if (response.getCountries() != null){
                basicInfoFragment.countryList = Arrays.asList(response.getCountries());
                // Every country is compared with the login countryId, so the last match sets the
                // text; with no match the nationality view keeps its previous text.
                for (Country country : response.getCountries()){
                    if (country.getCountryId() == PreferencesUtils.getLoginData().countryId){
                        basicInfoFragment.spinnerNationality.setText(country.getCountryName());
                    }
                }
            }else {
                // A null list shows a generic toast here, whereas the terms path shows the
                // response's own message.
                basicInfoFragment.showToast(R.string.something_went_wrong);
            }
        }catch (Exception ex){
            AppLogHelper.printStackTrace(ex);
        }
    }

    private void onTermsCountries(final GetCountryListResponse countryListResponse) {
        try {
            if (countryListResponse.getCountries() != null) {
                owner.countryList = Arrays.asList(countryListResponse.getCountries());

                // addAll appends to the adapter's existing items, then notifyDataSetChanged
                // redraws the spinner.
                owner.countryAdapter.addAll(Arrays.asList(countryListResponse.getCountries()));
                owner.countryAdapter.notifyDataSetChanged();
            } else {
                AppLogHelper.log('e', TermsConditionsFragment.class.getSimpleName(), countryListResponse.message);
                owner.showToast(countryListResponse.message);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        AppLogHelper.printStackTrace(t);
    }
}
