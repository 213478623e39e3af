/*
 * Base for the payment screens. It binds the hosting activity as a FragmentHandler on attach,
 * clears it on detach, and builds each screen's view from the subclass's layout id followed by its
 * initViews hook, so subclasses supply only getLayout and initViews.
 */
package com.fenrenia.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Null before onAttach and after onDetach; asynchronous callbacks test it for null to drop
     * answers that arrive after the screen is gone.
     */
    public FragmentHandler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHandler) {
            handler = (FragmentHandler) context;
        } else {
            // Fails at attach time rather than later, when a handler call would hit null.
            throw new RuntimeException(context.toString() + " must implement FragmentHandler");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler = null;
    }

    public abstract int getLayout();

    public abstract void initViews(View view);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The method is final, so initViews always runs right after inflation.
        View view = inflater.inflate(getLayout(), container, false);
        initViews(view);
        return view;
    }
}
