/*
 * Handles the server reply to the profile image upload started in ProfileFragment.handleImages: it
 * hides the fragment's progress in every outcome, shows a toast on success, passes unsuccessful
 * responses to handleGenericMessage, and only logs exceptions and transport failures.
 */
package sg.briraria.frontrawnative.fragments.dash;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.UpdateProfileImageResponse;

public class UploadProfileImageCallback implements APICallback<UpdateProfileImageResponse> {

    public final ProfileFragment fragment;

    public UploadProfileImageCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallSuccess(UpdateProfileImageResponse result) {
        fragment.hideProgress();
        try {
            if (result.success) {
                fragment.showToast("Image uploaded successfully");
            } else {
                fragment.handleGenericMessage(result);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        // The user gets no message on a transport failure; the picture already shown in the
        // fragment stays as it is.
        fragment.hideProgress();
        AppLogHelper.printStackTrace(t);
    }
}
