package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;

/**
 * Fills the owner's country spinner. On the first load it also selects the country of the saved
 * shipping address.
 */
public class CountryCallback implements APICallback {

    private final BasicInfoAddressFragment owner;

    public CountryCallback(final BasicInfoAddressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCallSuccess(final Object response) {
        GetCountryListResponse countryListResponse = (GetCountryListResponse) response;
        try {
            if(countryListResponse.getCountries() != null) {
                final Country[] countries = countryListResponse.getCountries();
                FcmExecutors.appendDummyIsoTemp(countries);
                // Clear before adding so that a repeated load does not duplicate entries.
                owner.countrySpinnerAdapter.clear();
                List<Country> countryList = Arrays.asList(countries);
                owner.countrySpinnerAdapter.addAll(countryList);
                owner.countrySpinnerAdapter.notifyDataSetChanged();

                if(owner.purchaseInfo.shippingAddress != null
                        && !owner.defaultStateSelectionDone) {
                    int index = 0;
                    int intialSelection = 0;
                    // Linear search by id, falling back to position 0 when nothing matches.
                    // Example: ids [1, 65, 100] with saved id 100 gives selection 2.
                    for(final Country country : countryList) {
                        if(country.getCountryId()
                                == owner.purchaseInfo.shippingAddress.getCountryId().intValue()) {
                            intialSelection = index;
                            break;
                        }
                        index++;
                    }

                    // When the position changes, onItemSelected fires and requests the provinces
                    // of this country.
                    owner.spinnerCountry.setSelection(intialSelection);
                    owner.defaultStateSelectionDone = true;
                }
            } else {
                // A null country array shows the server's message and leaves the spinner
                // unchanged.
                owner.showToast(countryListResponse.message);
            }
        } catch (Exception e) {
            // Any exception while filling the spinner ends in the token_expired toast.
            AppLogHelper.printStackTrace(e);
            owner.showToast(owner.getString(R.string.token_expired));
        }
    }

    @Override
    public void onCallFailed(final Throwable throwable) {
        AppLogHelper.printStackTrace(throwable);
        owner.showToast(throwable.getMessage());
    }
}
