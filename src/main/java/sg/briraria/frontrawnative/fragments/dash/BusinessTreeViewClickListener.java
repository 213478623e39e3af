/*
 * Holds the business fragment and forwards each click to its callback's
 * onTreeViewFragmentRequested, leaving the navigation to the host.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the tree view.
 */
public final class BusinessTreeViewClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessTreeViewClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onTreeViewFragmentRequested();
    }
}
