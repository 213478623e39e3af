package sg.briraria.frontrawnative.fragments.dash;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;

/**
 * Fills the country spinner of TermsConditionsFragment from the country list response.
 */
public class CountryListCallback implements APICallback {

    private final TermsConditionsFragment owner;

    public CountryListCallback(TermsConditionsFragment termsConditionsFragment) {
        this.owner = termsConditionsFragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        final GetCountryListResponse countryListResponse = (GetCountryListResponse) response;
        try {
            // A null country array counts as failure. The server message is logged and also shown
            // as a toast.
            if (countryListResponse.getCountries() != null) {
                owner.countryList = Arrays.asList(countryListResponse.getCountries());

                // Countries are appended to whatever the adapter already holds; existing entries
                // are not replaced.
                owner.counterAdapter.addAll(Arrays.asList(countryListResponse.getCountries()));
                owner.counterAdapter.notifyDataSetChanged();
            } else {
                AppLogHelper.log('e', TermsConditionsFragment.class.getSimpleName(), countryListResponse.message);
                owner.showToast(countryListResponse.message);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        // Failures are only logged, and the spinner stays empty.
        AppLogHelper.printStackTrace(throwable);
    }
}
