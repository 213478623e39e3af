/*
 * Hands a sign-out click on the profile screen to the fragment's callback. The sign-out itself is
 * left to onSignOutRequested.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ProfileFragmentSignOutClickListener implements View.OnClickListener {

    private final ProfileFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProfileFragmentSignOutClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.onSignOutRequested();
    }
}
