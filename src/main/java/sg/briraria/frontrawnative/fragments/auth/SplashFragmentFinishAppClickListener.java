/*
 * Closes the activity hosting the splash fragment on click; the body matches the close and finish
 * listeners exactly.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class SplashFragmentFinishAppClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public SplashFragmentFinishAppClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
