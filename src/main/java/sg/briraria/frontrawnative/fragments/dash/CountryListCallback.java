package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Shows the logged-in user's country name in the nationality view and stores the whole list on the
 * fragment.
 */
public class CountryListCallback implements APICallback {

    private BasicInfoFragment _this;

    public CountryListCallback(BasicInfoFragment thisValue) {
        this._this = thisValue;
    }

    @Override
    public void onCallSuccess(Object data) {
        GetCountryListResponse response = (GetCountryListResponse) data;
        try{
            if (response.getCountries() != null){
                _this.countryList = Arrays.asList(response.getCountries());
                // The loop does not stop at a match, so if several entries share the id the last
                // name wins. With no match the view keeps its previous text.
                for (Country country : response.getCountries()){
                    if (country.getCountryId() == PreferencesUtils.getLoginData().countryId){
                        _this.spinnerNationality.setText(country.getCountryName());
                    }
                }
            }else {
                _this.showToast(R.string.something_went_wrong);
            }
        }catch (Exception ex){
            AppLogHelper.printStackTrace(ex);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        AppLogHelper.printStackTrace(t);
    }
}
