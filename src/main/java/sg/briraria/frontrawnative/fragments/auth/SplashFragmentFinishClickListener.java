/*
 * Finishes the activity that hosts the splash fragment when clicked, the same action as the close
 * and finish-app listeners.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class SplashFragmentFinishClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public SplashFragmentFinishClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
