/*
 * Nearby store entry on the business screen; each click only asks the fragment's callback to show
 * the nearby store screen.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessNearbyStoreClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessNearbyStoreClickListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.showNearbyStoreScreen();
    }
}
