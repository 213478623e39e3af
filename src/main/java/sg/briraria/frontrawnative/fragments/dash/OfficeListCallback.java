package sg.briraria.frontrawnative.fragments.dash;

import android.widget.ArrayAdapter;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getoffices.GetOfficesResponse;

/**
 * Fills the given fragment's cheque collection spinner from the office list response. It keeps a
 * strong reference to that fragment until the request ends.
 */
public class OfficeListCallback implements APICallback {

        private final BasicInfoFragment _this;

        public OfficeListCallback(BasicInfoFragment thisValue) {
            _this = thisValue;
        }

        public void onCallFailed(Throwable th) {
            // Failure only hides progress. The spinner stays empty, so selectedOfficeLocation
            // stays null and save stays disabled.
            _this.hideProgress();
            th.getMessage();
        }

        public void onCallSuccess(Object obj) {
            GetOfficesResponse getOfficesResponse = (GetOfficesResponse) obj;
            _this.hideProgress();
            if (getOfficesResponse.success) {
                _this.officeAdapter = new ArrayAdapter<>(_this.getContext(), android.R.layout.simple_spinner_item, getOfficesResponse.getOffices());
                _this.officeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                _this.spinnerChequeCollectionLocation.setAdapter(_this.officeAdapter);
                return;
            }
            _this.showToast(R.string.something_went_wrong);
        }
    }
