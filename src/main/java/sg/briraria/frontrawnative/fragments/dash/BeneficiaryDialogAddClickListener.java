/*
 * Checks the beneficiary dialog's fields in order, builds the update request from them and the
 * logged-in user's id, and handles the reply on behalf of BeneficiaryFragment. Only the first
 * failing check shows an error, and nothing is sent until all of them pass. The enqueued call is
 * kept in the fragment's apiRequests alongside its other requests. The reply hides the progress
 * shown before sending; on success it toasts and sends a local REFRESH_FRAGMENT broadcast.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.updatebeneficiaryinfo.BeneficiaryInfo;
import sg.briraria.frontrawnative.api.requests.updatebeneficiaryinfo.UpdateBeneficiaryInfoRequest;
import sg.briraria.frontrawnative.api.responses.UpdateBeneficiaryInfoResponse;
import sg.briraria.frontrawnative.api.responses.userinfo.RelationshipMaster;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Saves the beneficiary dialog: a name of at least 3 characters and an age of at least 12 (the
 * basic-info rules), then the update is sent and the dialog closes. A saved change makes the
 * profile reload on the beneficiary page (position 2).
 */
public final class BeneficiaryDialogAddClickListener implements View.OnClickListener, APICallback {
    /**
     * The fragment is held so the callbacks can still reach it after the dialog has closed.
     */
    public final BeneficiaryFragment fragment;
    public final EditText edtName, edtAge;
    public final Spinner spinnerRelation;
    public final Dialog dialog;

    public BeneficiaryDialogAddClickListener(BeneficiaryFragment fragment, EditText edtName, EditText edtAge,
                                             Spinner spinnerRelation, Dialog dialog) {
        this.fragment = fragment;
        this.edtName = edtName;
        this.edtAge = edtAge;
        this.spinnerRelation = spinnerRelation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so a name typed as " Al " counts as 2 characters and fails the
        // length check.
        String name = edtName.getText().toString().trim();
        String age = edtAge.getText().toString().trim();
        RelationshipMaster relation = (RelationshipMaster) spinnerRelation.getSelectedItem();
        if (name.length() < 3) {
            edtName.setError(fragment.getString(R.string.beneficiary_name_error));
        } else if (age.isEmpty() || Integer.parseInt(age) < 12) {
            edtAge.setError(fragment.getString(R.string.beneficiary_age_error));
        } else if (relation == null) {
            fragment.showToast(R.string.mandatory_field);
        } else {
            BeneficiaryInfo info = new BeneficiaryInfo();
            info.name = name;
            info.age = Integer.parseInt(age);
            info.relationshipId = relation.id;
            // The beneficiary is saved under the stored login's unique id, not under an id taken
            // from the dialog.
            info.uniqueNo = PreferencesUtils.getLoginData().userUniqueId;
            UpdateBeneficiaryInfoRequest request = new UpdateBeneficiaryInfoRequest();
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setBeneficiaryInfo(info);
            // Both callback paths hide this progress again.
            fragment.showProgress();
            Call call = APIHelper.service.updateBeneficiaryInfo(APIHelper._token, request);
            call.enqueue(new ApiCallbackAdapter(this));
            fragment.apiRequests.add(new APIRequest(call));
            // The dialog closes as soon as the request is sent, before any reply arrives, so any
            // error from the server shows as a toast on the fragment.
            dialog.dismiss();
        }
    }

    @Override
    public void onCallSuccess(Object response) {
        UpdateBeneficiaryInfoResponse beneficiaryResponse = (UpdateBeneficiaryInfoResponse) response;
        fragment.hideProgress();
        if (beneficiaryResponse.success) {
            fragment.showToast(R.string.details_updated_successfully);
            // The context is null once the fragment is detached; in that case the success toast is
            // still attempted, but no broadcast is sent.
            if (fragment.getContext() != null) {
                Intent intent = new Intent("REFRESH_FRAGMENT");
                intent.putExtra("FragmentPosition", 2);
                LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
            }
        } else {
            fragment.handleGenericMessage(beneficiaryResponse);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        fragment.hideProgress();
        AppLogHelper.printStackTrace(throwable);
        // The toast text is the throwable's own message, unchanged.
        fragment.showToast(throwable.getMessage());
    }
}
