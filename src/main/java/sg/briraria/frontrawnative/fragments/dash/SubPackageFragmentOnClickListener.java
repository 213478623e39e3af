/*
 * Provides a shared dialog button handler that only closes the dialog, whichever button was
 * pressed.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

public final class SubPackageFragmentOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one instance serves every dialog.
     */
    public static final SubPackageFragmentOnClickListener INSTANCE = new SubPackageFragmentOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
