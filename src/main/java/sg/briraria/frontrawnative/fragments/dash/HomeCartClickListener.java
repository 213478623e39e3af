/*
 * Handles the home screen's cart button: anonymous users get the login dialog, and every other
 * user is sent to the cart through the fragment's callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class HomeCartClickListener implements View.OnClickListener {
    public final HomeFragment fragment;


    public HomeCartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (PreferencesUtils.isAnonymousUser()) {
            fragment.showLoginDialog();
        } else {
            fragment.callback.showCartFragment();
        }
    }
}
