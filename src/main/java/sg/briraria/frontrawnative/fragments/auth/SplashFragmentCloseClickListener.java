/*
 * Finishes the host activity when the close view is clicked, ending the screen the splash fragment
 * is shown in.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class SplashFragmentCloseClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public SplashFragmentCloseClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
