/*
 * Opens a bottom menu offering two share actions for the QR code. The fragment itself receives the
 * chosen option, so its selection handler must recognise ids 1 and 2 as built here.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import java.util.ArrayList;

import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;

public final class QRCodeFragmentOnClickListener implements View.OnClickListener {
    public final QRCodeFragment fragment;

    public QRCodeFragmentOnClickListener(QRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Option ids 1 (share QR image) and 2 (share URL) are how the fragment's listener tells
        // the choices apart, so renumbering them means changing that handler too.
        ArrayList<MenuOption> arrayList = new ArrayList<>();
        arrayList.add(new MenuOption(1, fragment.getString(R.string.share_qr), true));
        arrayList.add(new MenuOption(2, fragment.getString(R.string.share_url), true));
        MenuOptionDialogFragment.Builder builder = new MenuOptionDialogFragment.Builder(fragment.getActivity());
        builder.menuOptions = arrayList;
        builder.listener = fragment;
        // A cancel button lets the user close the menu without picking either share action.
        builder.hasCancelButton = true;
        builder.build().show();
    }
}
