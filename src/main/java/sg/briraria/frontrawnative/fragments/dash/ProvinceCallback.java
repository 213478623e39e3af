package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.Arrays;

import android.widget.ArrayAdapter;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.getprovincelist.GetProvinceListResponse;
import sg.briraria.frontrawnative.api.responses.getprovincelist.Province;

/**
 * Replaces the owner's state spinner contents with the provinces of the selected country and
 * preselects the saved province.
 */
public class ProvinceCallback implements APICallback {

    private final BasicInfoAddressFragment owner;

    public ProvinceCallback(final BasicInfoAddressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCallSuccess(final Object response) {
        GetProvinceListResponse provinceListResponse = (GetProvinceListResponse) response;
        try {
            if(provinceListResponse.getProvinces() != null) {
                // A fresh adapter each time, so provinces from a previously selected country are
                // dropped.
                owner.stateSpinnerAdapter = new ArrayAdapter<>(
                        owner.getContext(), android.R.layout.simple_spinner_item,
                        Arrays.asList(provinceListResponse.getProvinces()));
                owner.stateSpinnerAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                owner.spinnerState.setAdapter(owner.stateSpinnerAdapter);

                // There is no once-only flag here. Every load reselects the saved province, or
                // position 0 when its id is absent. Example: ids [10, 20, 30] with saved 20 gives
                // selection 1.
                if(owner.purchaseInfo.shippingAddress != null) {
                    int index = 0;
                    int intialSelection = 0;
                    for(final Province province : provinceListResponse.getProvinces()) {
                        if(province.getProvinceId()
                                == owner.purchaseInfo.shippingAddress.getProvinceId().intValue()) {
                            intialSelection = index;
                            break;
                        }
                        index++;
                    }

                    // Selecting fires onItemSelected, which stores the province on the owner.
                    owner.spinnerState.setSelection(intialSelection);
                }
            } else {
                owner.showToast(provinceListResponse.message);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
            // Any exception while filling the spinner, including a null saved province id, ends in
            // the token_expired toast.
            owner.showToast(owner.getString(R.string.token_expired));
        }
    }

    @Override
    public void onCallFailed(final Throwable throwable) {
        AppLogHelper.printStackTrace(throwable);
        owner.showToast(throwable.getMessage());
    }
}
