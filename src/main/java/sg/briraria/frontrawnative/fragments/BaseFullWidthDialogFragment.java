/*
 * Stretches each subclass's dialog window to the full screen width in onStart, once the window
 * exists; the height still wraps the content.
 */
package sg.briraria.frontrawnative.fragments;

import android.view.ViewGroup;

/**
 * A dialog as wide as the screen.
 */
public abstract class BaseFullWidthDialogFragment extends BaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
