package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the image picker; both the edit button and the profile picture use it.
 */
public final class BasicInfoPickImageClickListener implements View.OnClickListener {

    public final BasicInfoFragment fragment;

    public BasicInfoPickImageClickListener(BasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requestPickImage();
    }
}
