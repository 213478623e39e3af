/*
 * Calls the splash fragment's loadRemoteConfig again on click, the same single step the
 * reload-config listener takes.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class SplashFragmentRetryClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public SplashFragmentRetryClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadRemoteConfig();
    }
}
