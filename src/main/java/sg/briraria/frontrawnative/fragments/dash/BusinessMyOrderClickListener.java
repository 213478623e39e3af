/*
 * My-order entry on the business screen; each click is forwarded unchanged to the fragment's
 * callback as onMyOrderRequest.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessMyOrderClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessMyOrderClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onMyOrderRequest();
    }
}
