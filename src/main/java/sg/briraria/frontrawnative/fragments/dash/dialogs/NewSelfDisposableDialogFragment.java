/*
 * Shows one message and closes itself after DISPLAY_TIME or when tapped, whichever comes first. A
 * main-thread Handler runs the timed close, and onDismiss removes the pending close and then runs
 * the builder's dismiss callback. The fragment reads its Builder from build(), so it must be built
 * that way before it is shown. Both ways of closing end in onDismiss, so the callback runs whether
 * the user taps or waits.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.fragments.BaseFullWidthDialogFragment;

/**
 * A status message that closes itself after a few seconds (or on a tap). onDismiss runs when it
 * closes.
 */
public class NewSelfDisposableDialogFragment extends BaseFullWidthDialogFragment {

    /**
     * Only one kind exists, and the Builder uses it by default.
     */
    public enum DialogType {
        DIALOG_PAYMENT_STATUS
    }

    /** How long the message stays, in milliseconds. */
    public static final long DISPLAY_TIME = 3000;

    public Builder builder;
    public TextView txtMsg;
    /**
     * Tied to the main looper, so closer runs on the UI thread, where dismissing a fragment is
     * allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance is kept so that onDismiss can remove exactly this pending callback; the timed
     * close passes true where the tap passes false.
     */
    private final Runnable closer = () -> dismissInternal(true, false);

    @Override
    public int getLayout() {
        return R.layout.dialog_self_disposable;
    }

    @Override
    public void bindViews(View rootView) {
        txtMsg = rootView.findViewById(R.id.txt_msg);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // A null message leaves whatever text the layout already has.
        if (builder.message != null)
            txtMsg.setText(builder.message);
        // A tap anywhere on the message closes it early.
        rootView.setOnClickListener(v -> dismissInternal(false, false));
        // Scheduled on every view creation, so the message closes 3000 ms after it appears.
        handler.postDelayed(closer, DISPLAY_TIME);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes the timed close after a tap, so closer cannot run again on a fragment that is
        // already dismissed.
        handler.removeCallbacks(closer);
        if (builder.onDismiss != null)
            builder.onDismiss.onDismiss(dialog);
    }

    @Override
    public FragmentActivity getDialogActivity() {
        return builder.activity;
    }

    /**
     * Builder: fields, or the same through the chained setters.
     */
    public static class Builder {
        public FragmentActivity activity;
        public DialogType dialogType = DialogType.DIALOG_PAYMENT_STATUS;
        public String message;
        public DialogInterface.OnDismissListener onDismiss;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder dialogType(DialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Wraps the Runnable as a dismiss listener that ignores the dialog argument.
         */
        public Builder onDismiss(Runnable onDismiss) {
            this.onDismiss = dialog -> onDismiss.run();
            return this;
        }

        public NewSelfDisposableDialogFragment build() {
            NewSelfDisposableDialogFragment fragment = new NewSelfDisposableDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
