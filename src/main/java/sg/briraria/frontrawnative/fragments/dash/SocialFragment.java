package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.userinfo.SocialMediaInfo;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;

/**
 * Profile tab with the user's social links (argument "arg_user_details"); edit opens the dialog
 * of SocialFragmentOnClickListener.
 */
public class SocialFragment extends BaseDashFragment {

    public UserInfoResponse userInfoResponse;
    public List<SocialMediaInfo> socialMediaInfoList = new ArrayList<>();

    public KeyValueTextView kvtvMail, kvtvFacebook, kvtvLinkedIn, kvtvYouTube;
    public Button btnEdit;

    @Override
    public int getLayout() {
        return R.layout.fragment_social;
    }

    @Override
    public void bindViews(View view) {
        kvtvMail = view.findViewById(R.id.kvtv_mail);
        kvtvFacebook = view.findViewById(R.id.kvtv_facebook);
        kvtvLinkedIn = view.findViewById(R.id.kvtv_linkedin);
        kvtvYouTube = view.findViewById(R.id.kvtv_youtube);
        btnEdit = view.findViewById(R.id.btn_edit_social);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            userInfoResponse = (UserInfoResponse) mArguments.getSerializable("arg_user_details");
        }
        if (userInfoResponse != null && userInfoResponse.data.socialMediaInfo != null) {
            socialMediaInfoList.addAll(Arrays.asList(userInfoResponse.data.socialMediaInfo));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        for (SocialMediaInfo info : socialMediaInfoList) {
            switch (info.name) {
                case "MailTo":
                    kvtvMail.setValueText(info.link);
                    break;
                case "Facebook":
                    kvtvFacebook.setValueText(info.link);
                    break;
                case "LinkedIn":
                    kvtvLinkedIn.setValueText(info.link);
                    break;
                case "YouTube":
                    kvtvYouTube.setValueText(info.link);
                    break;
            }
        }
        btnEdit.setOnClickListener(new SocialFragmentOnClickListener(this));
    }
}
