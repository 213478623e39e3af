/*
 * Submits the registration form when the register view is clicked. Nothing is sent unless the
 * fragment's isInfoValid passes. If the terms checkbox is unticked, a toast is shown instead.
 * Otherwise the listener builds a RegisterUserRequest and sends it through APIHelper.registerUser,
 * passing the same request object to RegisterUserCallback.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.RegisterUserRequest;

public final class RegisterFragmentRegisterClickListener implements View.OnClickListener {

    public final RegisterFragment fragment;

    public RegisterFragmentRegisterClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isInfoValid()) {
            if (fragment.checkBoxTerms.isChecked()) {
                // Text fields are trimmed, both passwords included. The date of birth comes from
                // selectedDateString, which the date picker sets, and the phone is split into
                // number and country code.
                RegisterUserRequest registerUserRequest = new RegisterUserRequest();
                registerUserRequest.setFirstName(fragment.etFirstName.getText().toString().trim());
                registerUserRequest.setLastName(fragment.etLastName.getText().toString().trim());
                registerUserRequest.setEmail(fragment.etEmail.getText().toString().trim());
                registerUserRequest.setdOB(fragment.selectedDateString);
                registerUserRequest.setAddress(fragment.etAddress.getText().toString().trim());
                registerUserRequest.setPassword(fragment.etPassword.getText().toString().trim());
                registerUserRequest.setConfirmPassword(fragment.etConfirmPassword.getText().toString().trim());
                registerUserRequest.setPhoneNo(fragment.etPhoneNumber.getOnlyPhoneNumberWithoutCode());
                registerUserRequest.setPhoneCountryCode(fragment.etPhoneNumber.getCountryCode());
                registerUserRequest.setGender(fragment.sex);
                registerUserRequest.setCountryId(fragment.selectedCountry.getCountryId());

                // Progress is shown only once the request is built, so failed validation or an
                // unticked box leaves the screen idle.
                fragment.showProgress();
                fragment.apiRequests.add(APIHelper.registerUser(registerUserRequest, new RegisterUserCallback(fragment, registerUserRequest)));
            } else {
                fragment.showToast(fragment.getString(R.string.accept_terms_and_conditions));
            }
        }
    }
}
