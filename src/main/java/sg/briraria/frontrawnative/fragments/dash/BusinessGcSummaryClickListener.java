/*
 * GC summary entry on the business screen; each click only asks the fragment's callback to handle
 * onGCSummaryRequest.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessGcSummaryClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessGcSummaryClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onGCSummaryRequest();
    }
}
