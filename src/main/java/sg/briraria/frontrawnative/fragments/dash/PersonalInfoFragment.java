/*
 * Shows a user's personal details, read from a serialized response passed in the fragment
 * arguments, and holds the state that the edit dialog's listeners share. onCreate takes the
 * response from the arguments, and bindViews looks up the rows and wraps the civil status and
 * country arrays as lists. onViewCreated then fills each key/value row, resolving country and
 * civil status ids through those lists. The public fields sex, date, spinnerCivilStatus,
 * spouseName and civilStatusList are read by SaveDetailsClickListener when saving, and
 * SexCheckedChangeListener writes sex.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.frontrowofficial.R;

import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.userinfo.CivilStatus;
import sg.briraria.frontrawnative.api.responses.userinfo.CountryMaster;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;

public class PersonalInfoFragment extends BaseDashFragment {

    public KeyValueTextView kvtv_first_name;
    public KeyValueTextView kvtv_last_name;
    public KeyValueTextView kvtv_preferred_name;
    public KeyValueTextView kvtv_nationality;
    public KeyValueTextView kvtvIdentityType;
    public KeyValueTextView kvtvIdentityNumber;
    public KeyValueTextView kvtvSpouseName;
    public KeyValueTextView kvtvCivilStatus;
    public KeyValueTextView kvtvDob;
    public KeyValueTextView kvtvGender;
    public KeyValueTextView kvtvDistributorCountry;
    public ImageView imgEdit;

    public UserInfoResponse userInfoResponse;

    /**
     * Date of birth string that SaveDetailsClickListener sends as DOB; it stays empty unless
     * something sets it.
     */
    public String date = "";
    /**
     * One-letter code, "M", "F" or "O", written by SexCheckedChangeListener and sent on save; it
     * starts empty.
     */
    public String sex = "";



    public Spinner spinnerCivilStatus;

    /**
     * SaveDetailsClickListener indexes this list by the spinner's selected position, so the
     * spinner must list civil statuses in this same order.
     */
    public List<CivilStatus> civilStatusList;

    public List<CountryMaster> countryList;

    public EditText spouseName;

    @Override
    public void bindViews(View view) {
        kvtv_first_name =           view.findViewById(R.id.kvtv_first_name);
        kvtv_last_name =            view.findViewById(R.id.kvtv_last_name);
        kvtv_preferred_name=        view.findViewById(R.id.kvtv_preferred_name);
        kvtv_nationality =          view.findViewById(R.id.kvtv_nationality);
        kvtvIdentityType =          view.findViewById(R.id.kvtv_identity_type);
        kvtvIdentityNumber =        view.findViewById(R.id.kvtv_identity_number);
        kvtvSpouseName =            view.findViewById(R.id.kvtv_spouse_name);
        kvtvCivilStatus =           view.findViewById(R.id.kvtv_civil_status);
        kvtvDob =                   view.findViewById(R.id.kvtv_dob);
        kvtvDistributorCountry =    view.findViewById(R.id.kvtv_distributor_country);
        kvtvGender =                view.findViewById(R.id.kvtv_gender);
        imgEdit =                   view.findViewById(R.id.img_edit);

        // userInfoResponse must already be set from the arguments before this runs, because both
        // lists come from its data.
        civilStatusList = Arrays.asList(userInfoResponse.data.civilStatuses);
        countryList = Arrays.asList(userInfoResponse.data.countryMaster);

    }

    /**
     * Scans the whole list without stopping, so if ids repeat the last match wins: for ids [1, 2,
     * 2] and id 2, the third entry is returned. Returns null when nothing matches.
     */
    public final CivilStatus getCivilStatusById(int id) {
        CivilStatus resultPojo = null;
        for (CivilStatus statusPojo: civilStatusList) {
            if (statusPojo.id == id) resultPojo = statusPojo;
        }
        return resultPojo;
    }

    /**
     * Same scan as getCivilStatusById: the last country with a matching id wins, and null is
     * returned when none matches.
     */
    public final CountryMaster getCountryById(int id) {
        CountryMaster resultPojo = null;
        for (CountryMaster countryPojo: countryList) {
            if (countryPojo.id == id) resultPojo = countryPojo;
        }
        return resultPojo;
    }

    /**
     * Keeps only the text before the first "T", so "1990-05-12T00:00:00" gives "1990-05-12". A
     * string with no "T" comes back whole, and userDate must not be null.
     */
    public final String getDateWithoutTime (String userDate) {
        String[] dateTime = userDate.split("T");
        return dateTime[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            userInfoResponse = (UserInfoResponse) mArguments.getSerializable("arg_user_details");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;

        kvtv_first_name.setValueText(userInfoResponse.data.basicInfo.firstName);
        kvtv_last_name.setValueText(userInfoResponse.data.basicInfo.lastName);
        kvtv_preferred_name.setValueText(userInfoResponse.data.basicInfo.displayName);
        // countryId must match a country in the list, because a null lookup result would fail on
        // toString; the same id fills both nationality and distributor country.
        kvtv_nationality.setValueText(getCountryById(userInfoResponse.data.basicInfo.countryId).toString());
        kvtvDistributorCountry.setValueText(getCountryById(userInfoResponse.data.basicInfo.countryId).toString());
        // An id of 0 or below leaves the civil status row unset instead of looking it up.
        if (userInfoResponse.data.basicInfo.civilStatusID>0) {
            kvtvCivilStatus.setValueText(getCivilStatusById(userInfoResponse.data.basicInfo.civilStatusID).toString());
        }

        kvtvIdentityType.setValueText(userInfoResponse.data.basicInfo.identityName);
        kvtvIdentityNumber.setValueText(userInfoResponse.data.basicInfo.identityNumber);
        kvtvDob.setValueText(getDateWithoutTime(userInfoResponse.data.basicInfo.dob));
        kvtvSpouseName.setValueText(userInfoResponse.data.basicInfo.spouseName);

        // The code is compared case-insensitively, so "m" also shows as male; any other value
        // leaves the gender row unset, and sex must not be null.
        if (userInfoResponse.data.basicInfo.sex.equalsIgnoreCase("M")) {
            kvtvGender.setValueText(getString(R.string.male));
        } else if (userInfoResponse.data.basicInfo.sex.equalsIgnoreCase("F")) {
            kvtvGender.setValueText(getString(R.string.female));
        } else if (userInfoResponse.data.basicInfo.sex.equalsIgnoreCase("O")) {
            kvtvGender.setValueText(getString(R.string.others));
        }


        imgEdit.setOnClickListener(new PersonalInfoEditClickListener(this));

    }



    @Override
    public int getLayout() {
        return R.layout.personal_info;
    }
}
