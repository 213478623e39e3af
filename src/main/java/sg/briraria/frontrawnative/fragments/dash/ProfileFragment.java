/*
 * Shows the signed-in user's profile: name, picture and a tabbed pager built from the user-info
 * response, or a prompt section when no login data is stored or the user is not a member.
 * onViewCreated picks the path from the stored login data, and only members reach loadUserInfo.
 * loadUserInfo swaps a shimmer placeholder for the profile view while the request runs and fills
 * the pager, tabs and picture on success. A local "REFRESH_FRAGMENT" broadcast is heard only
 * between onResume and onPause; it records the tab to reopen and reloads. A picked image goes
 * through handleImages, which shows it, compresses and Base64-encodes it, and uploads it, with
 * UploadProfileImageCallback ending the progress.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import de.hdodenhof.circleimageview.CircleImageView;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sg.briraria.frontrawnative.adapters.ProfileViewPagerAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.UserInfoRequest;
import sg.briraria.frontrawnative.api.requests.updateprofileimage.ProfileImageInfo;
import sg.briraria.frontrawnative.api.requests.updateprofileimage.UpdateProfileImageRequest;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.api.responses.validateloginotp.LoginData;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class ProfileFragment extends BaseImagePickerFragment {

    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public CircleImageView imgProfilePic;
    public TextView txtUserName;
    public View txtLoginMsg;
    public View sectionAnonymous;
    public Button btnLogin;
    public TextView txtMsgLoginProfile;
    public View btn_edit;
    /**
     * Placeholder shown while user info loads; showShimmerView keeps exactly one of it and
     * profileView visible.
     */
    public View shimmerView;
    /**
     * Tab index applied after each successful load; the refresh broadcast sets it from its
     * "FragmentPosition" extra, and it starts at 0 so the first tab opens.
     */
    public int pagePosition = 0;
    public View profileView;

    @Override
    public int getLayout() {
        return R.layout.profile_fragment;
    }

    @Override
    public void bindViews(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        tabStrip = view.findViewById(R.id.tabs);
        imgProfilePic = view.findViewById(R.id.img_profile_pic);
        txtUserName = view.findViewById(R.id.txt_user_name);
        txtLoginMsg = view.findViewById(R.id.txt_login_msg);
        sectionAnonymous = view.findViewById(R.id.section_anonymous);
        btnLogin = view.findViewById(R.id.button_login);
        txtMsgLoginProfile = view.findViewById(R.id.txt_msg_login_profile);
        btn_edit = view.findViewById(R.id.btn_edit);

        // The login message is hidden as soon as the views are bound, and no code in this class
        // shows it again.
        txtLoginMsg.setVisibility(View.GONE);

        shimmerView = view.findViewById(R.id.profile_shimmer_view);
        profileView = view.findViewById(R.id.profile_view);


    }

    @Override
    public String getTitle() {
        return getString(R.string.profile);
    }

    @Override
    public List<View> getMenuItems() {
        List<View> list = new ArrayList<>();
        // Change password and logout are offered only while login data is stored.
        if (PreferencesUtils.getLoginData() != null) {
            list.add(getTextMenuItem(getString(R.string.change_password), v -> callback.showFragment(new ChangePasswordFragment(), ChangePasswordFragment.class.getSimpleName())));
            list.add(getTextMenuItem(getResources().getString(R.string.logout), new ProfileFragmentSignOutClickListener(this)));
        }
        // When no login data is stored the list comes back empty, so the screen gets no menu
        // entries.
        return list;

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // The terms-read flag is cleared on every pause while a context is attached.
            PreferencesUtils.setTermsConditionRead(false);
            // Unregistering here pairs with the registration in onResume, so reloads triggered by
            // the broadcast happen only while the fragment is resumed.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            // The action string must match the one used by whoever sends the refresh broadcast, or
            // loadUserInfo will not run.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("REFRESH_FRAGMENT"));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        // Three outcomes: no login data hides the name and member info; login data without
        // membership shows the name but hides member info; a member gets the name and a network
        // load.
        if (PreferencesUtils.getLoginData() != null) {
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(PreferencesUtils.getLoginData().getFullName());
            if (!PreferencesUtils.getLoginData().isFrontrowMember) {
                hideMemberInfo();
            } else {
                loadUserInfo();
            }
        } else {
            txtUserName.setVisibility(View.GONE);
            hideMemberInfo();
        }

        // Runs after every branch, including the one that starts an asynchronous load.
        refreshFragment();
    }

    /**
     * Shared by the unsuccessful-response path and the transport-failure path of loadUserInfo, so
     * both show the same toast.
     */
    public final void handleUserInfoFailed() {
        showToast(R.string.unable_to_load_data);
    }

    public final void hideMemberInfo() {
        // Resets the picture to the placeholder image, so a picture loaded earlier does not stay
        // on screen.
        imgProfilePic.setImageResource(R.drawable.img_dummy_user);
        btn_edit.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabStrip.setVisibility(View.GONE);
        txtMsgLoginProfile.setText(getString(R.string.msg_package_purchase_to_setup_profile));
        txtMsgLoginProfile.setVisibility(View.VISIBLE);
        // Ends the placeholder so the profile view with the purchase message is visible; the login
        // button stays hidden even though the anonymous section is shown.
        showShimmerView(false);
        sectionAnonymous.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
    }

    public final void loadUserInfo() {
        // The placeholder goes up before the request, and both callbacks below take it down again,
        // including when the response says it failed.
        showShimmerView(true);
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        // Assumes stored login data is present; onViewCreated calls this only in that case, but
        // the refresh receiver calls it without checking.
        userInfoRequest.uniqueNo = PreferencesUtils.getLoginData().userUniqueId;
        userInfoRequest.setAccessToken(PreferencesUtils.getAccessToken());
        final APIRequest apiRequest = APIHelper.getInstance().getUserInfo(userInfoRequest, new APICallback<UserInfoResponse>() {

            @Override
            public void onCallSuccess(UserInfoResponse result) {
                showShimmerView(false);
                try {
                    if (result.success) {
                        hideProgress();
                        // If the stored login data was cleared while the request ran,
                        // requireNonNull throws here and the catch below only logs it.
                        txtUserName.setText(Objects.requireNonNull(PreferencesUtils.getLoginData()).getFullName());
                        // Membership is checked again against the stored data at response time,
                        // not the value seen when the request started.
                        if (PreferencesUtils.getLoginData().isFrontrowMember) {
                            // Reads only the first supplementaryInfo entry. A null or empty array
                            // keeps the picture as it is.
                            if (result.data.supplementaryInfo != null && result.data.supplementaryInfo.length > 0
                                    && !TextUtils.isEmpty((result.data.supplementaryInfo[0].imageUrl))) {
                                FcmExecutors.loadImage(result.data.supplementaryInfo[0].imageUrl, imgProfilePic);
                                // Writing the new URL into dpUrl and saving it lets other readers
                                // of the stored login data see the same picture.
                                LoginData loginData = PreferencesUtils.getLoginData();
                                loginData.dpUrl = result.data.supplementaryInfo[0].imageUrl;
                                PreferencesUtils.saveLoginData(loginData);
                            }
                            // A new adapter is built from the whole response on each load, so a
                            // refresh replaces all tab pages.
                            viewPager.setAdapter(new ProfileViewPagerAdapter(getChildFragmentManager(), getContext(), result));
                            tabStrip.setViewPager(viewPager);
                            // Restores the remembered tab after the strip is attached; for
                            // example, a broadcast with FragmentPosition 2 reopens the third tab.
                            viewPager.setCurrentItem(pagePosition);
                            sectionAnonymous.setVisibility(View.GONE);
                            txtMsgLoginProfile.setVisibility(View.GONE);
                            // Picking an image is wired up only after a successful member load;
                            // both the edit button and the picture lead to the image picker.
                            btn_edit.setOnClickListener(new ProfileFragmentPickImageButtonClickListener(ProfileFragment.this));
                            imgProfilePic.setOnClickListener(v -> {
                                requestPickImage();
                            });
                        }
                    } else {
                        handleUserInfoFailed();
                    }
                } catch (Exception e) {
                    AppLogHelper.printStackTrace(e);
                }
            }


            @Override
            public void onCallFailed(Throwable t) {
                showShimmerView(false);
                t.getMessage();
                handleUserInfoFailed();
            }
        });
        // Keeps the request handle in the inherited apiRequests list alongside the upload
        // requests.
        apiRequests.add(apiRequest);
    }

    @Override
    public void handleImages(Bitmap bitmap) {
        // The new picture is shown before the upload starts, so it stays on screen whatever the
        // server replies.
        imgProfilePic.setImageBitmap(bitmap);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the encoded payload smaller than the raw bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks; the server receives the string exactly
        // as encoded here.
        String imageString = Base64.encodeToString(byteArray, Base64.DEFAULT);

        // UploadProfileImageCallback hides this progress on both success and failure.
        showProgress();
        ProfileImageInfo profileImageInfo = new ProfileImageInfo();
        // Uses the same userUniqueId as the user-info request and also assumes login data is
        // stored.
        profileImageInfo.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
        profileImageInfo.setImageData(imageString);
        UpdateProfileImageRequest updateProfileImageRequest = new UpdateProfileImageRequest();
        updateProfileImageRequest.setAccessToken(PreferencesUtils.getAccessToken());
        updateProfileImageRequest.setProfileImageInfo(profileImageInfo);
        APIRequest apiRequest = APIHelper.getInstance().updateProfileImage(updateProfileImageRequest, new UploadProfileImageCallback(this));
        apiRequests.add(apiRequest);


    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra falls back to 0, the first tab; loadUserInfo then applies this index
            // once the new adapter is in place.
            pagePosition = intent.getIntExtra("FragmentPosition", 0);
            loadUserInfo();
        }
    };

    /**
     * true shows the placeholder and hides the profile; false does the reverse.
     */
    public final void showShimmerView(boolean isShimmer) {
        if (isShimmer) {
            shimmerView.setVisibility(View.VISIBLE);
            profileView.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            profileView.setVisibility(View.VISIBLE);
        }
    }


}
