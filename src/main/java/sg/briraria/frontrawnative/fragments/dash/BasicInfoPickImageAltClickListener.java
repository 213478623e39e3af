package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the image picker. It does the same as the primary pick-image listener.
 */
public final class BasicInfoPickImageAltClickListener implements View.OnClickListener {

    public final BasicInfoFragment fragment;

    public BasicInfoPickImageAltClickListener(BasicInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requestPickImage();
    }
}
