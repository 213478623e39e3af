/*
 * Closes the disclaimer dialog it was built with when the view it is set on is clicked; nothing
 * else happens.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;

/**
 * OK of the disclaimer: closes it.
 */
public final class OkClickListener implements View.OnClickListener {
    public final DisclaimerMessageDialog dialog;

    public OkClickListener(DisclaimerMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissInternal(false, false);
    }
}
