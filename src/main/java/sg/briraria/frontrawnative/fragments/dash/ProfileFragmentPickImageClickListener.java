package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Does the same as ProfileFragmentPickImageButtonClickListener: both call requestPickImage.
 */
final class ProfileFragmentPickImageClickListener implements View.OnClickListener{

    private final ProfileFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProfileFragmentPickImageClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestPickImage();
    }
}
