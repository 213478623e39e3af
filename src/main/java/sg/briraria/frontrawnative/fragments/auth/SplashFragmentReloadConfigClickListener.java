/*
 * Asks the splash fragment to load its remote config again on click; the retry listener does
 * exactly the same.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class SplashFragmentReloadConfigClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public SplashFragmentReloadConfigClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadRemoteConfig();
    }
}
