package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the tree view. It does the same as the primary tree view listener.
 */
public final class BusinessTreeViewAltClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessTreeViewAltClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onTreeViewFragmentRequested();
    }
}
