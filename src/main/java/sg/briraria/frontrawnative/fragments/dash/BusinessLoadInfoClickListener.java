/*
 * Load-info control on the business screen; each click calls the fragment's own loadInfo directly
 * instead of going through the callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessLoadInfoClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessLoadInfoClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadInfo();
    }
}
