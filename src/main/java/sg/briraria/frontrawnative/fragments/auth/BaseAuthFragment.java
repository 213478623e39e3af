/*
 * Gives every auth fragment its host as an AuthCallback, set on attach and cleared on detach,
 * along with a shared back-arrow handler and a progress helper.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.fragments.BaseFragment;

public abstract class BaseAuthFragment extends BaseFragment {
    public AuthCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement AuthCallback, so
        // subclasses can use callback without casting.
        if(!(context instanceof AuthCallback)) throw new RuntimeException(context.toString()+" must implement AuthCallback");
        callback = (AuthCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layouts without an ic_back view get no back handler; where the view exists, a tap pops
        // the top fragment.
        View back = view.findViewById(R.id.ic_back);
        if(back!=null) back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.popLastFragment();
            }
        });
    }

    public void showProgress(){
        callback.showProgress(null);
    }

    @Override
    public void refreshFragment() {

    }
}
