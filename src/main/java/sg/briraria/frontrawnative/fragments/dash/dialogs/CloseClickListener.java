/*
 * Closes the login dialog it was built with when the tapped view is clicked, without calling the
 * builder's listener.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;

/**
 * Close of the login dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LoginDialogFragment dialog;

    public CloseClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissInternal(false, false);
    }
}
