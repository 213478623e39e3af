/*
 * Opens the download address from the app config in whichever activity handles a view intent for
 * it. If starting the activity throws, for example when no app can open the address, the error is
 * logged and a general error toast is shown instead of crashing.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.entities.AppConfig;

public final class SplashFragmentDownloadClickListener implements View.OnClickListener {

    public final SplashFragment fragment;
    public final AppConfig config;

    public SplashFragmentDownloadClickListener(SplashFragment fragment, AppConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        String downloadUrl = config.downloadUrl;
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
            fragment.showToast(fragment.getString(R.string.error_general));
        }
    }
}
