/*
 * Receives the office list for BasicInfoFragment and attaches it to the cheque collection spinner.
 * Both outcomes call hideProgress once, balancing one of the fragment's showProgress calls.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.widget.ArrayAdapter;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getoffices.GetOfficesResponse;

public class OfficeListCallback implements APICallback {

        private final BasicInfoFragment fragment;

        public OfficeListCallback(BasicInfoFragment fragment) {
            this.fragment = fragment;
        }

        public void onCallFailed(Throwable throwable) {
            fragment.hideProgress();
            throwable.getMessage();
        }

        public void onCallSuccess(Object response) {
            GetOfficesResponse getOfficesResponse = (GetOfficesResponse) response;
            fragment.hideProgress();
            if (getOfficesResponse.success) {
                // A new adapter replaces any earlier one. Once it is set on the spinner, the
                // fragment's listener receives Office selections into selectedOfficeLocation.
                fragment.officeAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_item, getOfficesResponse.getOffices());
                fragment.officeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.spinnerChequeCollectionLocation.setAdapter(fragment.officeAdapter);
                return;
            }
            // Reached only when success is false, because the success branch returns early.
            fragment.showToast(R.string.something_went_wrong);
        }
    }
