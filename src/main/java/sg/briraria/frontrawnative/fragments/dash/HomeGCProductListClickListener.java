/*
 * Handles a home screen click by asking the fragment's callback to open the gift-card product
 * list, with no login check before it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class HomeGCProductListClickListener implements View.OnClickListener {
    public final HomeFragment fragment;


    public HomeGCProductListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.callback.showGCProductListScreen();
    }
}
