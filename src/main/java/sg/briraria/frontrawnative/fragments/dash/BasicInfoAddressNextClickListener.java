/*
 * Validates the address form when Next is pressed and then hands it on. The fields are checked in
 * a fixed order, and the first failure marks that field with an error and focuses it, so only one
 * problem is reported per click. Only when every check passes are the values copied into the
 * fragment's basicInfo, which is then sent with purchaseInfo to the callback for primary account
 * checkout.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

public final class BasicInfoAddressNextClickListener implements View.OnClickListener {

    public final BasicInfoAddressFragment fragment;

    public BasicInfoAddressNextClickListener(BasicInfoAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means a field holding only spaces counts as empty.
        if (fragment.addressLine1.getText().toString().trim().length() == 0) {
            fragment.addressLine1.setError(fragment.getString(R.string.mandatory_field));
            fragment.addressLine1.requestFocus();
        } else if (fragment.addressLine2.getText().toString().trim().length() == 0) {
            fragment.addressLine2.setError(fragment.getString(R.string.mandatory_field));
            fragment.addressLine2.requestFocus();
        } else if (fragment.city.getText().toString().trim().length() == 0) {
            fragment.city.setError(fragment.getString(R.string.mandatory_field));
            fragment.city.requestFocus();
        } else if (!fragment.contactNumber.isNumberValid()) {
            fragment.contactNumber.setError("Please enter a valid phone number");
            fragment.contactNumber.requestFocus();
        } else if (fragment.postalCode.getText().toString().trim().length() < 5
                || fragment.postalCode.getText().toString().trim().length() > 10) {
            fragment.postalCode.setError(fragment.getString(R.string.invalid_pincode));
            fragment.postalCode.requestFocus();
        } else if (fragment.country == null || fragment.province == null) {
            // Country and province come from the server's lists: until both are chosen there are
            // no ids to send.
            fragment.showToast(R.string.select_country_and_province);
        } else {
            // The stored values are the untrimmed text; trimming is used only for the checks
            // above.
            fragment.basicInfo.addressLine1 = fragment.addressLine1.getText().toString();
            fragment.basicInfo.addressLine2 = fragment.addressLine2.getText().toString();
            // The phone number is stored in two parts, the number without its code and the country
            // code, both taken from the widget.
            fragment.basicInfo.phoneNo = fragment.contactNumber.getOnlyPhoneNumberWithoutCode();
            fragment.basicInfo.phoneNoCountryCode = fragment.contactNumber.getCountryCode();
            fragment.basicInfo.postalCode = fragment.postalCode.getText().toString();
            fragment.basicInfo.townCity = fragment.city.getText().toString();
            fragment.basicInfo.provinceId = fragment.province.getProvinceId();
            fragment.basicInfo.countryId = fragment.country.getCountryId();

            // The callback receives the same basicInfo object the fragment holds, now filled in
            // with the address fields.
            fragment.callback.onPrimaryAccountCheckoutRequest(fragment.purchaseInfo, fragment.basicInfo);
        }
    }
}
