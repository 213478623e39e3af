/*
 * Opens the terms and conditions from the basic-info screen. It looks up the name of the logged-in
 * user's country in the fragment's country list and passes it to the callback with a true flag.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class BasicInfoTermsClickListener implements View.OnClickListener {

    public final BasicInfoFragment fragment;

    public BasicInfoTermsClickListener(BasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int countryId = PreferencesUtils.getLoginData().countryId;
        List<Country> countryList = fragment.countryList;
        // The name stays empty if the list is null or no country has a matching id.
        String countryName = "";
        if (countryList != null) {
            for (Country country : countryList) {
                // The loop does not stop at a match, so if several entries share the id, the last
                // one's name is used.
                if (country.getCountryId() == countryId) {
                    countryName = country.getCountryName();
                }
            }
        }
        fragment.callback.onTermsConditionRequest(countryName, true);
    }
}
