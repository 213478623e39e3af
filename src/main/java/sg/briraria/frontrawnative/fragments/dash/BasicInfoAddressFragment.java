package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.GetCountryListRequest;
import sg.briraria.frontrawnative.api.requests.GetProvinceListRequest;
import sg.briraria.frontrawnative.api.responses.getcountrylist.Country;
import sg.briraria.frontrawnative.api.responses.getprovincelist.Province;
import sg.briraria.frontrawnative.customviews.AppPhoneNumberEditText;
import sg.briraria.frontrawnative.entities.BasicInfoData;
import sg.briraria.frontrawnative.entities.PurchaseInfo;

/**
 * Edits the shipping address held by purchaseInfo. The country and province spinners are filled
 * from the API, and picking a country loads its provinces.
 */
public class BasicInfoAddressFragment extends BaseDashFragment
    implements AdapterView.OnItemSelectedListener {

    public PurchaseInfo purchaseInfo;
    public BasicInfoData basicInfo;

    public EditText addressLine1;
    public EditText addressLine2;
    public EditText city;
    public EditText postalCode;
    public AppPhoneNumberEditText contactNumber;

    public Spinner spinnerCountry;
    public Spinner spinnerState;

    public Button btnSave;

    public ArrayAdapter<Country> countrySpinnerAdapter;
    public ArrayAdapter<Province> stateSpinnerAdapter;

    public Country country;
    public Province province;

    /**
     * Makes sure the saved country is preselected only on the first country load, so a later
     * reload does not override the user's choice.
     */
    public boolean defaultStateSelectionDone = false;

    @Override
    public void bindViews(final View view) {
        addressLine1 = view.findViewById(R.id.edt_address_line_1);
        addressLine2 = view.findViewById(R.id.edt_address_line_2);
        contactNumber = view.findViewById(R.id.edt_receiver_contact);
        addressLine2 = view.findViewById(R.id.edt_address_line_2);
        city = view.findViewById(R.id.edt_city);
        postalCode = view.findViewById(R.id.edt_postal_code);
        spinnerCountry = view.findViewById(R.id.spinner_select_country);
        spinnerState = view.findViewById(R.id.spinner_province);
        btnSave = view.findViewById(R.id.btn_save_dialog_address);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_basic_info_address;
    }

    @Override
    public String getTitle() {
        return getString(R.string.basic_info);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // purchaseInfo is required. onViewCreated and the save button use it without a null check.
        if(mArguments != null) {
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchase_info");
            basicInfo = (BasicInfoData) mArguments.getSerializable("basic_info");
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view,
            @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener serves both spinners, and onItemSelected switches on the spinner id.
        spinnerCountry.setOnItemSelectedListener(this);
        // Starts empty. CountryCallback fills it when the response arrives.
        countrySpinnerAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_item);
        countrySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerCountry.setAdapter(countrySpinnerAdapter);

        spinnerState.setOnItemSelectedListener(this);
        // Saves the trimmed fields together with the current country and province. Either may
        // still be null if nothing has been selected yet. The next step checks the form first.
        btnSave.setOnClickListener(v -> {
            purchaseInfo.updateShippingAddress(
                    country, province,
                    addressLine1.getText().toString().trim(),
                    addressLine2.getText().toString().trim(),
                    contactNumber.getPhoneNumber(), contactNumber.getCompleteNumber(),
                    city.getText().toString().trim(), postalCode.getText().toString().trim());
            if (callback != null) {
                new BasicInfoAddressNextClickListener(this).onClick(v);
            }
        });

        // The response arrives later, and CountryCallback then selects the saved country. The text
        // fields below are filled right away.
        getCountryList();

        // Only the text fields are prefilled here. The spinners are matched by id in the two
        // callbacks.
        if(purchaseInfo.shippingAddress != null) {
            addressLine1.setText(purchaseInfo.shippingAddress.getAddressLine1());
            addressLine2.setText(purchaseInfo.shippingAddress.getAddressLine2());
            contactNumber.setPhoneNumberOnly(purchaseInfo.shippingAddress.getPhoneNo());
            contactNumber.setCountryCode(purchaseInfo.shippingAddress.getPhoneNoCountryCode());
            city.setText(purchaseInfo.shippingAddress.getTownCity());
            postalCode.setText(purchaseInfo.shippingAddress.getPostalCode());
        }
        hideProgress();
    }

    private void getCountryList() {
        apiRequests.add(APIHelper.getCountryList(
                new GetCountryListRequest(),
                new CountryCallback(this)
        ));
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        switch (parent.getId()) {
            case R.id.spinner_select_country:
                // Every country selection, including the programmatic preselection, sends a new
                // province request. ProvinceCallback then replaces the state adapter.
                if (parent.getSelectedItem() != null) {
                    country = (Country) parent.getSelectedItem();
                    // The last country's province is dropped until this country's list selects one.
                    province = null;

                    apiRequests.add(APIHelper.getProvinceList(
                            new GetProvinceListRequest(country.getCountryId()),
                            new ProvinceCallback(this)
                    ));
                }
                break;

            case R.id.spinner_province:
                // Read from spinnerState directly. It is the same view as parent in this case.
                province = (Province) spinnerState.getSelectedItem();
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // unhandled
    }
}
