/*
 * Collects a buyer's basic details (identity, civil status and spouse, beneficiary, cheque
 * collection office, marketing source, profile photo and terms acceptance) and enables the save
 * button only when they pass validation. onViewCreated starts the country, office and five
 * dropdown requests, and their callbacks fill the spinners. Spinner choices are kept in the
 * selected* fields. checkDataValidity reads those fields together with the text fields and the
 * terms checkbox, and it reruns on every watched text change, spinner selection, picked image and
 * refresh. Losing focus shows per-field error messages, which are separate from the save button
 * state.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;

import sg.briraria.frontrawnative.activities.BaseDashActivity;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.requests.GetDropdownRequest;
import sg.briraria.frontrawnative.api.requests.GetOfficesRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getdropdown.DropdownData;
import sg.briraria.frontrawnative.api.responses.getdropdown.GetDropdownResponse;
import sg.briraria.frontrawnative.api.responses.getoffices.Office;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The fragment is its own text watcher, focus listener and spinner listener, so one set of
 * callbacks serves every field and branches on the view id.
 */
public class BasicInfoFragment extends BaseImagePickerFragment implements
        TextWatcher,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener {

    public TextView spinnerNationality;
    public Spinner spinnerIdentityType;
    public TextInputEditText etIdentityNo;
    public View separatorSpouseName;
    public Button btnSave;
    public TextInputEditText etBeneficiaryName, etBeneficiaryAge, etSpouseName;
    public Spinner spinnerBeneficiaryRelation, spinnerCivilStatus, spinnerChequeCollectionLocation;
    public ArrayAdapter<DropdownData> adapter;
    public ArrayAdapter<Office> officeAdapter;
    public CircleImageView imgProfile;
    public List<Country> countryList;
    public TextInputLayout inputLayoutSpouse, inputLayoutIdentityNo, inputLayoutBeneficiaryName, inputLayoutBeneficiaryAge;
    /**
     * Each stays null until its spinner reports a selection; checkDataValidity requires all of
     * them to be non-null except selectedMarketingSource.
     */
    public DropdownData selectedIdentityType, selectedRelation, selectedCivilStatus, selectedMarketingSource;
    /**
     * Set from the cheque collection spinner, which holds Office items rather than DropdownData.
     */
    public Office selectedOfficeLocation;
    /**
     * Base64 JPEG of the last picked image; checkDataValidity does not require it.
     */
    public String profilePic;
    public Spinner spinnerMarketingSource;
    public ImageView btnEditProfilePic;
    /**
     * Read from the "purchase_info" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    public PurchaseInfo purchaseInfo;
    public View sectionTermsAndConditions;
    /**
     * The user cannot tick this box directly; its state is copied from the KEY_TERMS preference in
     * refreshFragment.
     */
    public CheckBox chkTerms;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            purchaseInfo = (PurchaseInfo) bundle.getSerializable("purchase_info");
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.basic_info);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public void bindViews(View v) {
        spinnerNationality = v.findViewById(R.id.spinner_nationality_basic);
        spinnerIdentityType = v.findViewById(R.id.spinner_identity_type_basic);
        etIdentityNo = v.findViewById(R.id.et_identity_no_basic);
        separatorSpouseName = v.findViewById(R.id.separator_spouse_name);
        btnSave = v.findViewById(R.id.btn_save_basic);
        etBeneficiaryName = v.findViewById(R.id.et_beneficiary_name);
        etBeneficiaryAge = v.findViewById(R.id.et_beneficiary_age);
        etSpouseName = v.findViewById(R.id.et_spouse_name_basic);
        spinnerBeneficiaryRelation = v.findViewById(R.id.spinner_beneficiary_relation);
        spinnerCivilStatus = v.findViewById(R.id.spinner_civil_status);
        spinnerChequeCollectionLocation = v.findViewById(R.id.spinner_cheque_collection_location);
        imgProfile = v.findViewById(R.id.img_profile);
        inputLayoutSpouse = v.findViewById(R.id.input_layout_spouse);
        inputLayoutIdentityNo = v.findViewById(R.id.input_layout_identity_no);
        inputLayoutBeneficiaryName = v.findViewById(R.id.input_layout_beneficiary_name);
        inputLayoutBeneficiaryAge = v.findViewById(R.id.input_layout_beneficiary_age);
        spinnerMarketingSource = v.findViewById(R.id.spinner_marketing_source);
        btnEditProfilePic = v.findViewById(R.id.btn_edit_profile_pic);
        sectionTermsAndConditions = v.findViewById(R.id.section_terms_and_conditions);
        chkTerms = v.findViewById(R.id.checkbox_terms);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // CountryListCallback fills the nationality text and countryList from this response.
        apiRequests.add(APIHelper.getCountryList(new GetCountryListRequest(), new CountryListCallback(this)));
        etSpouseName.addTextChangedListener(this);
        etBeneficiaryAge.addTextChangedListener(this);
        etBeneficiaryName.addTextChangedListener(this);
        etIdentityNo.addTextChangedListener(this);

        etSpouseName.setOnFocusChangeListener(this);
        etBeneficiaryAge.setOnFocusChangeListener(this);
        etBeneficiaryName.setOnFocusChangeListener(this);
        etIdentityNo.setOnFocusChangeListener(this);

        spinnerCivilStatus.setOnItemSelectedListener(this);
        spinnerIdentityType.setOnItemSelectedListener(this);
        spinnerBeneficiaryRelation.setOnItemSelectedListener(this);
        spinnerChequeCollectionLocation.setOnItemSelectedListener(this);
        spinnerMarketingSource.setOnItemSelectedListener(this);

        // Each call shows progress and adds its own request. The five loads plus the explicit
        // showProgress below make six showProgress calls. They are matched by one hideProgress in
        // each dropdown callback and one in OfficeListCallback.
        loadDropdownData("CivilStatus");
        loadDropdownData("ShippingCountries");
        loadDropdownData("IdnetityType");
        loadDropdownData("HumanRelation");
        loadDropdownData("MarketingSource");
        showProgress();

        // Offices are fetched for the logged-in user's countryId; OfficeListCallback attaches them
        // to the cheque collection spinner.
        apiRequests.add(APIHelper.getOfficeList(new GetOfficesRequest(PreferencesUtils.getLoginData().countryId), new OfficeListCallback(this)));
        // Both the edit button and the photo itself open the picker, whose result arrives in
        // handleImages.
        btnEditProfilePic.setOnClickListener(new BasicInfoPickImageClickListener(this));
        imgProfile.setOnClickListener(new BasicInfoPickImageClickListener(this));
        // Stays disabled until checkDataValidity passes, so the address step opens only from a
        // complete form.
        btnSave.setEnabled(false);
        btnSave.setOnClickListener(v -> {
            new BasicInfoNextClickListener(this).onClick(v);
        });
        // The tap is tracked as "view_terms_condition" before the terms listener runs.
        sectionTermsAndConditions.setOnClickListener(v -> {
            trackButtonClicks(v, "view_terms_condition");
            new BasicInfoTermsClickListener(this).onClick(v);
        });
        // The user cannot toggle the box by tapping it, so its state comes only from
        // refreshFragment.
        chkTerms.setClickable(false);
    }

    /**
     * On success this shows the picked image, stores it as Base64 and rechecks the form. A null
     * bitmap only shows a general error. The keyboard is hidden in both cases.
     */
    @Override
    public void handleImages(Bitmap bitmap) {
        if (bitmap != null) {
            imgProfile.setImageBitmap(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 50 gives a smaller string at the cost of image detail. Base64.DEFAULT
            // wraps the output with line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            profilePic = Base64.encodeToString(byteArray, Base64.DEFAULT);
            checkDataValidity();
        } else {
            showToast(getString(R.string.error_general));
        }
        hideKeyboard();
    }

    /**
     * Loads one dropdown list by type and, on success, builds a fresh adapter and attaches it to
     * the spinner matched by the type string. The shared adapter field is overwritten on each
     * response, so it holds whichever list arrived last, while each spinner keeps its own adapter.
     * A failed call only hides progress, and an unsuccessful response also shows a toast.
     */
    public final void loadDropdownData(String type) {
        showProgress();
        apiRequests.add(APIHelper.getData(new GetDropdownRequest(type), new APICallback() {
            @Override
            public void onCallSuccess(Object data) {
                GetDropdownResponse response = (GetDropdownResponse) data;
                hideProgress();
                if (response.success) {
                    adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, response.getData());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    switch (type) {
                        case "CivilStatus":
                            spinnerCivilStatus.setAdapter(adapter);
                            break;
                        case "IdnetityType":
                            spinnerIdentityType.setAdapter(adapter);
                            break;
                        case "HumanRelation":
                            spinnerBeneficiaryRelation.setAdapter(adapter);
                            break;
                        case "MarketingSource":
                            spinnerMarketingSource.setAdapter(adapter);
                        default:
                    }
                } else {
                    showToast(R.string.something_went_wrong);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit to any of the four watched fields, so the save button follows typing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkDataValidity();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // An error appears only when focus leaves a field that passes isValidText but fails its
        // rule; otherwise the error is cleared, including for an empty field. For example, a
        // beneficiary name "Ab" is under 3 characters, so isBeneficiaryNameProper fails and the
        // minimum-3 message shows.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.et_identity_no_basic:
                    if (StringUtils.isValidText(etIdentityNo) && !StringUtils.checkTextLength(etIdentityNo, 6, 12)) {
                        StringUtils.showError(inputLayoutIdentityNo, "Please enter Identity number (length should be between 6 to 12)");
                    } else {
                        StringUtils.hideError(inputLayoutIdentityNo);
                    }
                    break;
                case R.id.et_beneficiary_name:
                    if (StringUtils.isValidText(etBeneficiaryName) && !isBeneficiaryNameProper()) {
                        StringUtils.showError(inputLayoutBeneficiaryName, "Please enter beneficiary name (Minimum 3 characters)");
                    } else {
                        StringUtils.hideError(inputLayoutBeneficiaryName);
                    }
                    break;
                case R.id.et_beneficiary_age:
                    if (StringUtils.isValidText(etBeneficiaryAge) && !isBeneficiaryAgeProper()) {
                        StringUtils.showError(inputLayoutBeneficiaryAge, "Please enter beneficiary age (Minimum 12 years)");
                    } else {
                        StringUtils.hideError(inputLayoutBeneficiaryAge);
                    }
                    break;
                case R.id.et_spouse_name_basic:
                    if (StringUtils.isValidText(etSpouseName) && !isSpouseNameProper()) {
                        StringUtils.showError(inputLayoutSpouse, "Please enter spouse name (Minimum 3 characters)");
                    } else {
                        StringUtils.hideError(inputLayoutSpouse);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Save is enabled only when every required part holds. The spouse name counts only while its
     * layout is visible (civil status id 2). The identity number must pass checkTextLength with 6
     * and 12, the beneficiary name and age must meet their minimums, and the terms box must be
     * checked. Identity type, relation, office and civil status must all be selected; marketing
     * source and the profile picture are not required. Example: with civil status id 2 and spouse
     * "Al" (length 2) save stays disabled, and clearing the spouse field enables it again if
     * everything else passes.
     */
    public final void checkDataValidity() {
        btnSave.setEnabled(
                ((inputLayoutSpouse.getVisibility() == View.VISIBLE) ? isSpouseNameProper() : true)
                        && StringUtils.checkTextLength(etIdentityNo, 6, 12)
                        && isBeneficiaryNameProper()
                        && chkTerms.isChecked()
                        && selectedIdentityType != null
                        && selectedRelation != null
                        && selectedOfficeLocation != null
                        && selectedCivilStatus != null
                        && isBeneficiaryAgeProper()
        );
    }

    /**
     * Empty counts as proper, so a blank spouse name never blocks saving; only 1 or 2 characters
     * fail.
     */
    public final boolean isSpouseNameProper() {
        String sName = etSpouseName.getText().toString();
        return sName.length() == 0 || sName.length() >= 3;
    }

    public final boolean isBeneficiaryAgeProper() {
        // Age must be a whole number of 12 or more, so "11" fails and "12" passes. The isValidText
        // test runs first, so an empty field returns false before parsing; a number too long for
        // an int ("99999999999") fails too.
        try {
            return StringUtils.isValidText(etBeneficiaryAge.getText().toString()) && Integer.parseInt(etBeneficiaryAge.getText().toString()) >= 12;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Unlike the spouse name, an empty value fails here: "Ann" passes and "An" does not.
     */
    public final boolean isBeneficiaryNameProper() {
        String sName = etBeneficiaryName.getText().toString();
        return sName.length() >= 3;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cheque collection spinner holds Office items and every other listened spinner holds
        // DropdownData, so this id check must come before the cast.
        if (parent.getId() == R.id.spinner_cheque_collection_location) {
            selectedOfficeLocation = (Office) parent.getSelectedItem();
        } else {
            DropdownData data = (DropdownData) parent.getSelectedItem();
            switch (parent.getId()) {
                case R.id.spinner_civil_status:
                    selectedCivilStatus = data;
                    // Civil status id 2 reveals the spouse field and separator. Any other id hides
                    // them, which also drops the spouse rule from checkDataValidity.
                    if (data.getId() == 2) {
                        separatorSpouseName.setVisibility(View.VISIBLE);
                        inputLayoutSpouse.setVisibility(View.VISIBLE);
                    } else {
                        separatorSpouseName.setVisibility(View.GONE);
                        inputLayoutSpouse.setVisibility(View.GONE);
                    }
                    break;
                case R.id.spinner_identity_type_basic:
                    selectedIdentityType = data;
                    break;
                case R.id.spinner_beneficiary_relation:
                    selectedRelation = data;
                    break;
                case R.id.spinner_marketing_source:
                    selectedMarketingSource = data;
                    break;
            }
        }
        // Runs for every spinner, including marketing source, so each selection refreshes the save
        // button.
        checkDataValidity();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // The stored terms flag defaults to false when absent; the recheck that follows lets the
        // save button reflect the new box state.
        chkTerms.setChecked(PreferencesUtils.loginPref.preferences.getBoolean(PreferencesUtils.KEY_TERMS, false));
        checkDataValidity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the terms-read flag is reset only when this fragment is
        // destroyed.
        PreferencesUtils.setTermsConditionRead(false);
    }
}
