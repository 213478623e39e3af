/*
 * Collects the first basic-info step into a new BasicInfoData when Next is pressed and passes it,
 * with purchaseInfo, to the callback's address request. Text fields are trimmed, and the selected
 * items contribute their ids.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.entities.BasicInfoData;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class BasicInfoNextClickListener implements View.OnClickListener {

    public final BasicInfoFragment fragment;

    public BasicInfoNextClickListener(
            BasicInfoFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BasicInfoData data = new BasicInfoData();
        data.spouseName = fragment.etSpouseName.getText().toString().trim();
        data.identityNumber = fragment.etIdentityNo.getText().toString().trim();
        data.beneficiaryName = fragment.etBeneficiaryName.getText().toString().trim();
        // The age field must hold an integer, since Integer.parseInt throws NumberFormatException
        // on any other text, including an empty field.
        data.beneficiaryAge = Integer.parseInt(fragment.etBeneficiaryAge.getText().toString().trim());
        data.civilStatus = fragment.selectedCivilStatus.getId();
        data.beneficiaryRelation = fragment.selectedRelation.getId();
        data.chequeCollectionLocation = fragment.selectedOfficeLocation.getId();
        // Nationality is not a form field here; it is read from the stored login data.
        data.nationality = PreferencesUtils.getLoginData().countryId;
        data.marketingSource = fragment.selectedMarketingSource.getId();
        data.identityType = fragment.selectedIdentityType.getId();
        // When no picture has been chosen, profilePic keeps the default value of the new object.
        if (fragment.profilePic != null)
            data.profilePic = fragment.profilePic;
        fragment.callback.onBasicInfoAddressRequest(fragment.purchaseInfo, data);
    }
}
