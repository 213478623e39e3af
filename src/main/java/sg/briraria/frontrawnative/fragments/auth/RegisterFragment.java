/*
 * Collects sign-up details and enables the register button only when client-side checks pass.
 * onViewCreated attaches this fragment as the text, focus and phone listener for each field. It
 * then starts the country-list request, whose result fills appCountries and limits the phone
 * country picker. Date, terms and register clicks go to separate listener classes that receive
 * this fragment. Text edits, focus changes, gender selection, country changes and refreshes all
 * lead to checkDataValidity, which reruns isInfoValid. Leaving a field also shows or clears that
 * field's inline error, and failed registration calls come back through handleRegistrationFailure.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Date;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getcountrylist.GetCountryListResponse;
import sg.briraria.frontrawnative.customviews.AppPhoneNumberEditText;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Registration form. The register button is enabled only while every check in isInfoValid passes.
 * The checks run again after each text edit, gender choice, focus change, country change and
 * refresh.
 */
public class RegisterFragment extends BaseAuthFragment implements TextWatcher, View.OnFocusChangeListener,
        AppPhoneNumberEditText.OnTextChangeListener, AppPhoneNumberEditText.OnCountryChangeListener {

    public EditText etFirstName, etLastName, etEmail, etDOB, etPassword, etConfirmPassword, etAddress,edtTextCountries;
    public AppPhoneNumberEditText etPhoneNumber;
    public TextInputLayout text_input_first_name, text_input_last_name, text_input_email,
            text_input_dob, text_input_password, text_input_confirm_password, text_input_address;
    public CheckBox checkBoxTerms;
    public Button btnRegister;
    public RadioGroup radioGroupGender;
    /**
     * Holds "M", "F" or "O", taken from the checked gender button's label. It stays null until a
     * button with a matching label is checked, which keeps isInfoValid false.
     */
    public String sex;
    /**
     * Stays null until the country-list request succeeds with a non-null list. While it is null,
     * onCountryChanged clears any selection.
     */
    public Country[] appCountries;
    /**
     * Set only by onCountryChanged, to the appCountries entry whose ISO matches the phone field's
     * country. isInfoValid requires it.
     */
    public Country selectedCountry;
    public Date selectedDate;
    public String selectedDateString;
    public TextView btnTerms;
    public View sectionTerms;

    @Override
    public int getLayout() {
        return R.layout.auth_register_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindViews(View parentView) {
        text_input_first_name = parentView.findViewById(R.id.text_input_first_name);
        text_input_email = parentView.findViewById(R.id.text_input_email);
        text_input_password = parentView.findViewById(R.id.text_input_password);
        text_input_confirm_password = parentView.findViewById(R.id.text_input_confirm_password);
        text_input_address = parentView.findViewById(R.id.text_input_address);
        text_input_dob = parentView.findViewById(R.id.text_input_dob);
        text_input_last_name = parentView.findViewById(R.id.text_input_last_name);
        etFirstName = parentView.findViewById(R.id.et_first_name);
        etLastName = parentView.findViewById(R.id.et_last_name);
        etEmail = parentView.findViewById(R.id.et_email);
        etDOB = parentView.findViewById(R.id.et_dob);
        etPassword = parentView.findViewById(R.id.et_password);
        edtTextCountries= parentView.findViewById(R.id.edt_txt_country);
        etConfirmPassword = parentView.findViewById(R.id.et_confirm_password);
        etAddress = parentView.findViewById(R.id.et_address);
        etPhoneNumber = parentView.findViewById(R.id.etMobile);
        checkBoxTerms = parentView.findViewById(R.id.checkbox_terms);
        btnRegister = parentView.findViewById(R.id.btn_register);
        radioGroupGender = parentView.findViewById(R.id.radio_group_gender);
        btnTerms = parentView.findViewById(R.id.txt_terms_conditions);
        sectionTerms = parentView.findViewById(R.id.section_terms_and_conditions);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every text field shares this fragment as its TextWatcher, so any edit reruns
        // checkDataValidity through afterTextChanged.
        etFirstName.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etEmail.addTextChangedListener(this);
        etConfirmPassword.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);
        etLastName.addTextChangedListener(this);
        etDOB.addTextChangedListener(this);
        etPhoneNumber.setOnTextChangeListener(this);
        etPhoneNumber.setOnCountryChangeListener(this);
        // When a field loses focus, onFocusChange shows or clears that field's inline error.
        etFirstName.setOnFocusChangeListener(this);
        etLastName.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);
        etEmail.setOnFocusChangeListener(this);
        etConfirmPassword.setOnFocusChangeListener(this);
        etAddress.setOnFocusChangeListener(this);
        etDOB.setOnFocusChangeListener(this);
        etPhoneNumber.setOnFocusChangeListener(this);
        // Date of birth cannot be typed into; taps on it go to the click listener set below.
        etDOB.setFocusable(false);
        etDOB.setClickable(true);
        etDOB.setOnClickListener(new RegisterFragmentDatePickerClickListener(this));

            // Both ignore flags make the haptic feedback play even when it is turned off globally
            // or for this view.
            btnRegister.setOnClickListener(v -> {
                btnRegister.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                new RegisterFragmentRegisterClickListener(this).onClick(v);
            });

        // Starting state: register is disabled until isInfoValid passes, and the null key listener
        // makes the country field read-only. The terms checkbox stays hidden until a country list
        // loads.
        btnTerms.setVisibility(View.GONE);
        btnRegister.setEnabled(false);
        edtTextCountries.setKeyListener(null);
        checkBoxTerms.setVisibility(View.GONE);
        // The request is kept in apiRequests, a list from the base class.
        apiRequests.add(APIHelper.getCountryList(new GetCountryListRequest(), new APICallback() {
            @Override
            public void onCallSuccess(Object t) {
                GetCountryListResponse response = (GetCountryListResponse) t;
                try {
                    // A list is stored only when it is non-null. Otherwise a toast shows,
                    // appCountries stays null, the terms checkbox stays hidden and no country can
                    // be selected.
                    if (response.getCountries() != null) {
                        appCountries = response.getCountries();
                        FcmExecutors.appendDummyIsoTemp(appCountries);
                        // Limit the phone number country picker to the countries returned by the server
                        ArrayList<String> isoCodes = new ArrayList<>();
                        // For example, if the server returns countries with ISO codes "SG" and
                        // "MY", the phone picker offers only those two.
                        for (Country country : appCountries) {
                            isoCodes.add(country.getIso());
                        }
                        etPhoneNumber.enableCountries(isoCodes);
                        checkBoxTerms.setVisibility(View.VISIBLE);
                    } else {
                        showToast(R.string.unable_to_load_data);
                    }
                } catch (Exception e) {
                    // Any exception while handling the list is logged and swallowed. Whatever was
                    // set before the throw is kept.
                    AppLogHelper.printStackTrace(e);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                AppLogHelper.printStackTrace(t);
                showToast(R.string.unable_to_load_data);
            }
        }));

        // Button labels are compared case-insensitively with "Male", "female" and "Others". A
        // checked button with any other label leaves sex unchanged.
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionId) {
                RadioButton radio_button = radioGroup.findViewById(optionId);
                if (radio_button.isChecked()) {
                    if (radio_button.getText().toString().equalsIgnoreCase("Male")) {
                        sex = "M";
                    }else if(radio_button.getText().toString().equalsIgnoreCase("female")){
                        sex = "F";
                    }else if(radio_button.getText().toString().equalsIgnoreCase("Others")){
                        sex = "O";
                    }
                }
                checkDataValidity();
            }
        });
        // The checkbox cannot be toggled directly. Taps on the whole terms section go to the terms
        // listener, and refreshFragment sets the checked state.
        checkBoxTerms.setClickable(false);
        sectionTerms.setOnClickListener(new RegisterFragmentTermsClickListener(this));
    }

    @Override
    public void refreshFragment() {
        // The checkbox mirrors the stored "termsAndConditions" flag in the login preferences. It
        // is false when the flag was never stored.
        boolean termsAccepted = PreferencesUtils.loginPref.preferences.getBoolean("termsAndConditions", false);
        checkBoxTerms.setChecked(termsAccepted);
        checkDataValidity();
    }

    public final boolean isFirstNameProper() {
        String firstName = etFirstName.getText().toString();
        // Counts raw characters with no trimming. "Al" fails, while "Ann" and three spaces both
        // pass.
        return firstName.length() >= 3;
    }

    public final boolean isLastNameProper() {
        String lastName = etLastName.getText().toString();
        return lastName.length() >= 3;
    }

    public final boolean isConfirmPasswordProper() {
        String confirmPassword = etConfirmPassword.getText().toString();
        String password = etPassword.getText().toString();
        // Exact, case-sensitive equality. Two empty fields match, so an empty password is left for
        // the isValidPassword check in isInfoValid to reject.
        return confirmPassword.equals(password);
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure. true means every
     * check passed, including accepted terms, a matched country and a gender choice.
     */
    public final boolean isInfoValid() {

        if (!isFirstNameProper())
            return false;

        if (!isLastNameProper())
            return false;

        if (!StringUtils.isValidEmail(etEmail))
            return false;

        if (!checkBoxTerms.isChecked())
            return false;
        if (!StringUtils.isValidText(etDOB))
            return false;

        if (!StringUtils.isValidText(etAddress))
            return false;

        if (!StringUtils.isValidPassword(etPassword))
            return false;

        if (!etPhoneNumber.isNumberValid())
            return false;

        if (selectedCountry == null)
            return false;

        // sex is checked as a String here rather than as a field.
        if (!StringUtils.isValidText(sex))
            return false;

        if (!isConfirmPasswordProper())
            return false;

        return true;
    }

    /**
     * The only place that enables or disables the register button.
     */
    public final void checkDataValidity() {
        btnRegister.setEnabled(isInfoValid());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Validation runs here, after the edit has been applied, so it sees the final text.
        checkDataValidity();
    }

    /**
     * Keeps selectedCountry and the read-only country field in step with the phone number's
     * country. A null country, or one reported before the country list has loaded, clears both.
     */
    @Override
    public void onCountryChanged(android.helper.entity.Country country) {
        // A null country, or any country before the list has loaded, clears the selection and the
        // country field.
        if (country == null || appCountries == null) {
            selectedCountry = null;
            edtTextCountries.setText("");
        } else {
            // Reset before searching so a match from the previous country cannot carry over.
            selectedCountry = null;
            for (Country appCountry : appCountries) {
                // Compares the server ISO with the picker's ISO using exact, case-sensitive
                // equals.
                if (appCountry.getIso().equals(country.ISO)) {
                    selectedCountry = appCountry;
                    break;
                }
            }
            edtTextCountries.setText(selectedCountry.getCountryName());
        }
        checkDataValidity();
    }

    public final void handleRegistrationFailure() {
        // Once the fragment has no context, the progress is not hidden and no toast is shown.
        if (getContext() != null) {
            callback.hideProgress();
            showToast(R.string.err_registration);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Errors are evaluated only when focus is lost. Gaining focus just reruns
        // checkDataValidity below.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_first_name:
                    // A field that fails isValidText has its error cleared rather than shown. An
                    // error appears only when the field has content that breaks its own rule, such
                    // as "Al" for a first name.
                    if (StringUtils.isValidText(etFirstName)) {
                        if (!isFirstNameProper())
                            StringUtils.showError(text_input_first_name, "Please enter first name (Minimum 3 characters)");
                        else
                            StringUtils.hideError(text_input_first_name);
                    } else {
                        StringUtils.hideError(text_input_first_name);
                    }
                    break;
                case R.id.et_last_name:
                    if (StringUtils.isValidText(etLastName)) {
                        if (!isLastNameProper())
                            StringUtils.showError(text_input_last_name, "Please enter last name (Minimum 3 characters)");
                        else {
                            StringUtils.hideError(text_input_last_name);
                        }
                    } else {
                        StringUtils.hideError(text_input_last_name);
                    }
                    break;
                case R.id.et_email:
                    if (StringUtils.isValidText(etEmail)) {
                        if (!StringUtils.isValidEmail(etEmail))
                            StringUtils.showError(text_input_email, getString(R.string.invalid_email));
                        else {
                            StringUtils.hideError(text_input_email);
                        }
                    } else {
                        StringUtils.hideError(text_input_email);
                    }
                    break;
                case R.id.et_dob:
                    if (StringUtils.isValidText(etDOB)) {
                        if (!StringUtils.isValidText(etDOB))
                            StringUtils.showError(text_input_dob, "Please select date of birth");
                        else {
                            StringUtils.hideError(text_input_dob);
                        }
                    } else {
                        StringUtils.hideError(text_input_dob);
                    }
                    break;
                case R.id.et_password:
                    if (StringUtils.isValidText(etPassword)) {
                        if (!StringUtils.isValidPassword(etPassword))
                            StringUtils.showError(text_input_password, getString(R.string.invalid_password));
                        else {
                            StringUtils.hideError(text_input_password);
                        }
                    } else {
                        StringUtils.hideError(text_input_password);
                    }
                    break;
                case R.id.et_confirm_password:
                    if (StringUtils.isValidText(etConfirmPassword)) {
                        // Compared with the password as it is now. Editing the password later does
                        // not update this error until the confirm field loses focus again, though
                        // the button state still updates.
                        if (!isConfirmPasswordProper())
                            StringUtils.showError(text_input_confirm_password, getString(R.string.invalid_confirm_password));
                        else {
                            StringUtils.hideError(text_input_confirm_password);
                        }
                    } else {
                        StringUtils.hideError(text_input_confirm_password);
                    }
                    break;
                case R.id.et_address:
                    if (StringUtils.isValidText(etAddress)) {
                        if (!StringUtils.isValidText(etAddress))
                            StringUtils.showError(text_input_address, "Please enter address");
                        else {
                            StringUtils.hideError(text_input_address);
                        }
                    } else {
                        StringUtils.hideError(text_input_address);
                    }
                    break;
                case R.id.edt_number:
                    // The phone error appears only when digits have been entered without the
                    // country code and the number is invalid. Otherwise it is cleared.
                    if(StringUtils.isValidText(etPhoneNumber.getOnlyPhoneNumberWithoutCode()) && !etPhoneNumber.isNumberValid()) {
                        etPhoneNumber.setError(getString(R.string.invalid_mobile));
                    }else
                        etPhoneNumber.setError(null);
                    break;
            }
        }
        // Runs on both focus gain and focus loss.
        checkDataValidity();
    }

}
