/*
 * Handles the home screen's share button: anonymous users get the login dialog, while others get a
 * cancelable menu dialog built from option entries, with the home fragment registered as the
 * dialog's listener.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import java.util.ArrayList;

import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.dash.dialogs.MenuOptionDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class HomeShareClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeShareClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (PreferencesUtils.isAnonymousUser()) {
            fragment.showLoginDialog();
        } else {
            ArrayList<MenuOption> menuOptions = new ArrayList<>();
            // Option id 0 is always added and id 1 only conditionally, so the menu holds one or
            // two entries.
            menuOptions.add(new MenuOption(0, fragment.getString(R.string.share_profile_direct_referral), true));
            // QR scanning is offered only to users who are not members yet
            if ((PreferencesUtils.getLoginData() != null ? !PreferencesUtils.getLoginData().isFrontrowMember : true)) {
                menuOptions.add(new MenuOption(1, fragment.getString(R.string.scan_qr), true));
            }
            MenuOptionDialogFragment.Builder builder = new MenuOptionDialogFragment.Builder(fragment.getActivity());
            builder.menuOptions = menuOptions;
            builder.listener = fragment;
            builder.hasCancelButton = true;
            MenuOptionDialogFragment dialog = builder.build();
            dialog.show();
        }
    }
}
