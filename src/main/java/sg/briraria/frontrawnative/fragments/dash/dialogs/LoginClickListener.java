package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;

/**
 * Log in of the login dialog: tells the builder's listener, then closes the dialog.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginDialogFragment dialog;

    public LoginClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.builder.listener != null)
            dialog.builder.listener.onLoginRequested();
        dialog.dismissInternal(false, false);
    }
}
