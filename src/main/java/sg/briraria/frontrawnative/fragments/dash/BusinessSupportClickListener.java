/*
 * Support entry on the business screen; each click is forwarded unchanged to the fragment's
 * callback as onSupportRequested.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessSupportClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessSupportClickListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onSupportRequested();
    }
}
