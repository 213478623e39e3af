package sg.briraria.frontrawnative.fragments.dash;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

import info.ankurpandya.logutils.AppLogHelper;

import retrofit2.Call;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.updatesocialinfo.SocialInfo;
import sg.briraria.frontrawnative.api.requests.updatesocialinfo.UpdateSocialMediaInfoRequest;
import sg.briraria.frontrawnative.api.responses.UpdateSocialMediaInfoResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Save of the social links dialog: Link1 e-mail, Link2 Facebook, Link3 LinkedIn, Link4 YouTube.
 * A typed e-mail must be valid. On success the profile reloads on the social tab (3).
 */
public final class SocialLinksSaveClickListener implements View.OnClickListener, APICallback<UpdateSocialMediaInfoResponse> {
    public final SocialFragment fragment;
    public final EditText mailText;
    public final TextInputLayout mailLayout;
    public final EditText facebookText;
    public final EditText linkedInText;
    public final EditText youtubeText;
    public final Dialog dialog;

    public SocialLinksSaveClickListener(SocialFragment fragment, EditText mailText, TextInputLayout mailLayout, EditText facebookText,
                            EditText linkedInText, EditText youtubeText, Dialog dialog) {
        this.fragment = fragment;
        this.mailText = mailText;
        this.mailLayout = mailLayout;
        this.facebookText = facebookText;
        this.linkedInText = linkedInText;
        this.youtubeText = youtubeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isValidText(mailText) && !StringUtils.isValidEmail(mailText)) {
            StringUtils.showError(mailLayout, fragment.getString(R.string.invalid_email_address));
            return;
        }
        SocialInfo socialInfo = new SocialInfo();
        socialInfo.uniqueNo = PreferencesUtils.getLoginData().userUniqueId;
        socialInfo.link1 = mailText.getText().toString().trim();
        socialInfo.link2 = facebookText.getText().toString().trim();
        socialInfo.link3 = linkedInText.getText().toString().trim();
        socialInfo.link4 = youtubeText.getText().toString().trim();
        UpdateSocialMediaInfoRequest request = new UpdateSocialMediaInfoRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        request.setSocialMediaInfo(socialInfo);
        fragment.showProgress();
        Call call = APIHelper.service.updateSocialMediaInfo(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(this));
        fragment.apiRequests.add(new APIRequest(call));
        dialog.dismiss();
    }

    @Override
    public void onCallSuccess(UpdateSocialMediaInfoResponse response) {
        fragment.hideProgress();
        if (response.success) {
            fragment.showToast(R.string.details_updated_successfully);
            if (fragment.getContext() != null) {
                Intent intent = new Intent("REFRESH_FRAGMENT");
                intent.putExtra("FragmentPosition", 3);
                LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
            }
        } else {
            fragment.handleGenericMessage(response);
        }
    }

    @Override
    public void onCallFailed(Throwable t) {
        fragment.hideProgress();
        fragment.showToast(R.string.unable_to_proceed_your_request);
        AppLogHelper.printStackTrace(t);
    }
}
