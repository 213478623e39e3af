package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the image picker (requestPickImage) for a new profile picture.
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
