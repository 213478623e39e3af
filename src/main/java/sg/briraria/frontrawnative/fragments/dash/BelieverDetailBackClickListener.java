/*
 * Back button for the believer detail screen; each click is handed to the fragment's callback,
 * which pops the last fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BelieverDetailBackClickListener implements View.OnClickListener {

    public final BelieverDetailFragment fragment;

    public BelieverDetailBackClickListener(BelieverDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.popLastFragment();
    }
}
