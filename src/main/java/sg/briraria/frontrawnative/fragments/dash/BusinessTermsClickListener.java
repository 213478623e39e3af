/*
 * Opens the terms and conditions from the business screen. It looks up the name of the logged-in
 * user's country in the fragment's country list and passes it to the callback with a false flag,
 * where BasicInfoTermsClickListener passes true.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class BusinessTermsClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessTermsClickListener(
            BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DashCallback callback = fragment.callback;
        int countryId = PreferencesUtils.getLoginData().countryId;
        List<Country> countryList = fragment.countryList;
        // The name stays empty when the list is null or no id matches.
        String countryName = "";
        if (countryList != null) {
            for (Country country : countryList) {
                // The loop does not break, so with duplicate ids the last matching country's name
                // wins.
                if (country.getCountryId() == countryId) {
                    countryName = country.getCountryName();
                }
            }
        }
        callback.onTermsConditionRequest(countryName, false);
    }
}
