package sg.briraria.frontrawnative.fragments.dash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import sg.briraria.frontrawnative.fragments.BaseFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.LoginDialogFragment;

/**
 * Base for dashboard fragments. The host activity must implement DashCallback.
 */
public abstract class BaseDashFragment extends BaseFragment {
    public DashCallback callback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fail on attach instead of at the first callback use.
        if(!(context instanceof DashCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement DashCallback");
        }

        callback = (DashCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the activity reference on detach. The progress and title helpers check for null, so
        // they do nothing until the next attach.
        callback = null;
    }

    public void hideProgress() {
        if(callback != null)
            callback.hideProgress();
    }

    public void showProgress() {
        if(callback != null)
            callback.showProgress(null);
    }

    @Override
    public void refreshFragment() {
        if(callback != null)
            callback.setActionTitle(getTitle());
    }

    /** Offers a guest the sign-in, whose screens live in the other host. */
    public void showLoginDialog() {
        LoginDialogFragment.Builder builder = new LoginDialogFragment.Builder(getActivity());
        builder.listener = () -> callback.onSignOutRequested();
        builder.build().show();
    }
}
