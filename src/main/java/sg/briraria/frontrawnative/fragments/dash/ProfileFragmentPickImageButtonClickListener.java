package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Does the same as ProfileFragmentPickImageClickListener: both call requestPickImage.
 */
final class ProfileFragmentPickImageButtonClickListener implements View.OnClickListener {

    private final ProfileFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProfileFragmentPickImageButtonClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestPickImage();
    }
}
