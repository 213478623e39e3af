/*
 * Handles the personal-info update result. Both outcomes hide the progress indicator. On success
 * it shows a toast and broadcasts a refresh for fragment position 0; on failure it passes the
 * response to the fragment's generic message handling and logs it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.UpdatePersonalInfoResponse;

class UpdatePersonalInfoCallback implements APICallback {
    private final SaveDetailsClickListener listener;

    UpdatePersonalInfoCallback(SaveDetailsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        // A transport failure only hides progress and logs the message, with nothing shown to the
        // user.
        listener.owner.hideProgress();
        AppLogHelper.log('e', "API Error", throwable.getMessage());
    }

    @Override
    public void onCallSuccess(Object response) {
        UpdatePersonalInfoResponse personalInfoResponse = (UpdatePersonalInfoResponse) response;
        listener.owner.hideProgress();
        if (personalInfoResponse.success) {
            listener.owner.showToast(R.string.details_updated_successfully);
            // The context can be null if the fragment is no longer attached when the response
            // arrives; the refresh broadcast is then skipped.
            if (listener.owner.getContext() != null) {
                Intent intent = new Intent("REFRESH_FRAGMENT");
                intent.putExtra("FragmentPosition", 0);
                LocalBroadcastManager.getInstance(listener.owner.getContext()).sendBroadcast(intent);
            }
        } else {
            // A response with success false is passed to the fragment's generic message handling
            // and its message is also logged.
            listener.owner.handleGenericMessage(personalInfoResponse);
            AppLogHelper.log('e', "API Error", personalInfoResponse.message);
        }
    }
}
