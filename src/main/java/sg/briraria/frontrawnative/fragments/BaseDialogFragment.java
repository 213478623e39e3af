package sg.briraria.frontrawnative.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;

/**
 * Base of the app's dialogs: inflates getLayout(), hands the view to bindViews and shows itself in
 * getDialogActivity().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Requests of this dialog, cancelled in onDestroy. */
    public List<APIRequest> apiRequests = new ArrayList<>();

    public abstract int getLayout();

    public abstract void bindViews(View rootView);

    /** The activity the dialog is shown in. */
    public abstract FragmentActivity getDialogActivity();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        bindViews(view);
        return view;
    }

    public void show() {
        show(getDialogActivity().getSupportFragmentManager(), getClass().getSimpleName());
    }

    /** Closes the dialog (androidx keeps its own dismissInternal package-private). */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss)
            dismissAllowingStateLoss();
        else
            dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APIHelper.disposeAPICalls(apiRequests);
    }
}
