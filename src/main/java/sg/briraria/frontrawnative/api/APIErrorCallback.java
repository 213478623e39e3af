package sg.briraria.frontrawnative.api;

import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;

/**
 * Implemented by the sign-in host: TermsFragment hands it the country picked for sign-in.
 */
public interface APIErrorCallback {

    boolean onLoginCountrySelect(Country country);

    void move2NextPage();
}
