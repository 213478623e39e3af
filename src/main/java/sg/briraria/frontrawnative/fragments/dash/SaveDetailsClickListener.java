/*
 * Saves the edited personal details when the dialog's save button is tapped. It checks that a date
 * of birth was entered, builds the update request from the fragment's shared state, sends it
 * asynchronously, registers the call with the fragment and closes the dialog. The response is
 * handled by UpdatePersonalInfoCallback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.frontrowofficial.R;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.requests.updatepersonalinfo.PersonalInfo;
import sg.briraria.frontrawnative.api.requests.updatepersonalinfo.UpdatePersonalInfoRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

class SaveDetailsClickListener implements View.OnClickListener {
    private final EditText dateOfBirth;
    final PersonalInfoFragment owner;
    private final Dialog dialog;

    SaveDetailsClickListener(PersonalInfoFragment fragment, EditText dateOfBirth, Dialog dialog) {
        this.owner = fragment;
        this.dateOfBirth = dateOfBirth;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // An empty field only shows an error on it; the dialog stays open and nothing is sent.
        if (TextUtils.isEmpty(dateOfBirth.getText().toString())) {
            dateOfBirth.setError(owner.getString(R.string.please_select_your_date_of_birth));
        } else {
            PersonalInfo personalInfo = new PersonalInfo();
            personalInfo.uniqueNo = PreferencesUtils.getLoginData().userUniqueId;
            // The spinner position is used directly as an index into civilStatusList, so both must
            // hold the same items in the same order.
            personalInfo.civilStatusID = owner.civilStatusList.get(owner.spinnerCivilStatus.getSelectedItemPosition()).id;
            personalInfo.spouseName = owner.spouseName.getText().toString();
            personalInfo.sex = owner.sex;
            // The sent date comes from owner.date; the edit text is only checked for being
            // non-empty.
            personalInfo.DOB = owner.date;
            owner.showProgress();
            UpdatePersonalInfoRequest personalInfoRequest = new UpdatePersonalInfoRequest();
            personalInfoRequest.setAccessToken(PreferencesUtils.getAccessToken());
            personalInfoRequest.setPersonalInfo(personalInfo);
            Call call = APIHelper.service.updatePersonalInfo(APIHelper._token, personalInfoRequest);
            // The callback gets this listener so it can reach the owner fragment when the response
            // arrives.
            call.enqueue(new ApiCallbackAdapter(new UpdatePersonalInfoCallback(this)));
            owner.apiRequests.add(new APIRequest(call));
            // The dialog closes right after the request is queued, and the progress shown above
            // stays until the callback hides it.
            dialog.dismiss();
        }
    }
}
