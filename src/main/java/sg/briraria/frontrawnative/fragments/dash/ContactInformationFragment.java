package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.updatecontactinfo.ContactInfo;
import sg.briraria.frontrawnative.api.requests.updatecontactinfo.UpdateContactInfoRequest;
import sg.briraria.frontrawnative.api.responses.UpdateContactInfoResponse;
import sg.briraria.frontrawnative.api.responses.userinfo.CountryMaster;
import sg.briraria.frontrawnative.api.responses.userinfo.ProvinceMaster;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Profile page with the user's contact details (argument "arg_user_details"), edited in a dialog.
 * A saved change makes the profile reload on this page (position 1).
 */
public class ContactInformationFragment extends BaseDashFragment {

    public UserInfoResponse userInfoResponse;
    public KeyValueTextView kvtvAddressLine1, kvtvAddressLine2, kvtvCity, kvtvProvince, kvtvCountry,
            kvtvPostalCode, kvtvPhone, kvtvEmail;
    public View imgEdit, btnEdit;

    @Override
    public int getLayout() {
        return R.layout.contact_info;
    }

    @Override
    public void bindViews(View view) {
        kvtvAddressLine1 = view.findViewById(R.id.kvtv_address_line_1);
        kvtvAddressLine2 = view.findViewById(R.id.kvtv_address_line_2);
        kvtvCity = view.findViewById(R.id.kvtv_city);
        kvtvProvince = view.findViewById(R.id.kvtv_province);
        kvtvCountry = view.findViewById(R.id.kvtv_country);
        kvtvPostalCode = view.findViewById(R.id.kvtv_postal_code);
        kvtvPhone = view.findViewById(R.id.kvtv_phone);
        kvtvEmail = view.findViewById(R.id.kvtv_email);
        imgEdit = view.findViewById(R.id.img_edit);
        btnEdit = view.findViewById(R.id.btn_edit_contact);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null)
            userInfoResponse = (UserInfoResponse) mArguments.getSerializable("arg_user_details");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (userInfoResponse.data.contactInfo != null) {
            kvtvAddressLine1.setValueText(userInfoResponse.data.contactInfo.addressLine1);
            kvtvAddressLine2.setValueText(userInfoResponse.data.contactInfo.addressLine2);
            kvtvCity.setValueText(userInfoResponse.data.contactInfo.city);
            kvtvProvince.setValueText(userInfoResponse.data.contactInfo.province);
            kvtvCountry.setValueText(userInfoResponse.data.contactInfo.countryName);
            kvtvPostalCode.setValueText(userInfoResponse.data.contactInfo.postalCode);
            kvtvPhone.setValueText(userInfoResponse.data.contactInfo.phoneNo);
            kvtvEmail.setValueText(userInfoResponse.data.contactInfo.email);
        }
        imgEdit.setOnClickListener(new ContactInformationEditClickListener(this));
        btnEdit.setOnClickListener(new ContactInformationEditClickListener(this));
    }

    /**
     * Dialog with the address fields, the country and its provinces; save sends them.
     */
    public void editInfoDialog(UserInfoResponse userInfo) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_edit_contact);
        EditText edtAddressLine1 = dialog.findViewById(R.id.edt_address_line_1);
        EditText edtAddressLine2 = dialog.findViewById(R.id.edt_address_line_2);
        EditText edtCity = dialog.findViewById(R.id.edt_city);
        EditText edtPostalCode = dialog.findViewById(R.id.edt_postal_code);
        Spinner spinnerCountry = dialog.findViewById(R.id.spinner_country);
        Spinner spinnerProvince = dialog.findViewById(R.id.spinner_province);
        Button btnSave = dialog.findViewById(R.id.btn_save);

        List<CountryMaster> countries = userInfo.data.countryMaster == null
                ? new ArrayList<>() : Arrays.asList(userInfo.data.countryMaster);
        ArrayAdapter<CountryMaster> countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, countries);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(countryAdapter);
        ArrayAdapter<ProvinceMaster> provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProvince.setAdapter(provinceAdapter);

        if (userInfo.data.contactInfo != null) {
            edtAddressLine1.setText(userInfo.data.contactInfo.addressLine1);
            edtAddressLine2.setText(userInfo.data.contactInfo.addressLine2);
            edtCity.setText(userInfo.data.contactInfo.city);
            edtPostalCode.setText(userInfo.data.contactInfo.postalCode);
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).id == userInfo.data.contactInfo.shippingCountryID)
                    spinnerCountry.setSelection(i);
            }
        }
        // The provinces shown are those of the chosen country (ProvinceMaster.baseId).
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.clear();
                if (userInfo.data.provinceMasters != null) {
                    for (ProvinceMaster province : userInfo.data.provinceMasters) {
                        if (province.baseId == countries.get(position).id)
                            provinceAdapter.add(province);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
                for (int i = 0; i < provinceAdapter.getCount(); i++) {
                    if (userInfo.data.contactInfo != null
                            && provinceAdapter.getItem(i).id == userInfo.data.contactInfo.provinceID)
                        spinnerProvince.setSelection(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSave.setOnClickListener(v -> {
            if (edtAddressLine1.getText().toString().trim().isEmpty()) {
                edtAddressLine1.setError(getString(R.string.mandatory_field));
                return;
            }
            if (edtCity.getText().toString().trim().isEmpty()) {
                edtCity.setError(getString(R.string.mandatory_field));
                return;
            }
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.uniqueNo = PreferencesUtils.getLoginData().userUniqueId;
            contactInfo.addressLine1 = edtAddressLine1.getText().toString().trim();
            contactInfo.addressLine2 = edtAddressLine2.getText().toString().trim();
            contactInfo.city = edtCity.getText().toString().trim();
            contactInfo.postalCode = edtPostalCode.getText().toString().trim();
            CountryMaster country = (CountryMaster) spinnerCountry.getSelectedItem();
            if (country != null)
                contactInfo.shippingCountryID = country.id;
            ProvinceMaster province = (ProvinceMaster) spinnerProvince.getSelectedItem();
            // The request has one Province text: the province's id is sent in it.
            if (province != null)
                contactInfo.province = String.valueOf(province.id);
            updateContactInfo(contactInfo);
            dialog.dismiss();
        });
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void updateContactInfo(ContactInfo contactInfo) {
        showProgress();
        UpdateContactInfoRequest request = new UpdateContactInfoRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setContactInfo(contactInfo);
        Call call = APIHelper.service.updateContactInfo(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(new APICallback() {
            @Override
            public void onCallSuccess(Object response) {
                UpdateContactInfoResponse contactInfoResponse = (UpdateContactInfoResponse) response;
                hideProgress();
                if (contactInfoResponse.success) {
                    showToast(R.string.details_updated_successfully);
                    if (getContext() != null) {
                        Intent intent = new Intent("REFRESH_FRAGMENT");
                        intent.putExtra("FragmentPosition", 1);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                } else {
                    handleGenericMessage(contactInfoResponse);
                }
            }

            @Override
            public void onCallFailed(Throwable t) {
                hideProgress();
                AppLogHelper.printStackTrace(t);
                showToast(t.getMessage());
            }
        }));
        apiRequests.add(new APIRequest(call));
    }
}
