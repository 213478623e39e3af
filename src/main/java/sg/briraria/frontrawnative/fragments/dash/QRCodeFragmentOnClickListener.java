package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import java.util.ArrayList;

import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;

public final class QRCodeFragmentOnClickListener implements View.OnClickListener {
    public final QRCodeFragment fragment;

    public QRCodeFragmentOnClickListener(QRCodeFragment qRCodeFragment) {
        this.fragment = qRCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        QRCodeFragment qRCodeFragment = this.fragment;
        ArrayList<MenuOption> arrayList = new ArrayList<>();
        arrayList.add(new MenuOption(1, qRCodeFragment.getString(R.string.share_qr), true));
        arrayList.add(new MenuOption(2, qRCodeFragment.getString(R.string.share_url), true));
        MenuOptionDialogFragment.Builder builder = new MenuOptionDialogFragment.Builder(qRCodeFragment.getActivity());
        builder.menuOptions = arrayList;
        builder.listener = qRCodeFragment;
        builder.hasCancelButton = true;
        builder.build().show();
    }
}
