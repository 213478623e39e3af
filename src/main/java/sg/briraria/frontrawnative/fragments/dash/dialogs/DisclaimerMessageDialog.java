/*
 * Shows a full-width dialog with a disclaimer message and an OK button, and records in the login
 * preferences that the disclaimer has been displayed. The Builder holds the activity and an
 * optional message, and must be assigned to builder before the view is created.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.fragments.BaseFullWidthDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Dialog showing the disclaimer message
 */
public class DisclaimerMessageDialog extends BaseFullWidthDialogFragment {

    public Builder builder;

    public Button btnOk;
    public TextView txtMsg;


    @Override
    public int getLayout() {
        return R.layout.dialog_disclaimer;
    }

    @Override
    public void bindViews(View rootView) {
        btnOk = rootView.findViewById(R.id.btn_ok);
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        txtMsg = rootView.findViewById(R.id.txt_msg);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        // A null message leaves whatever text the layout defines.
        if (builder.message != null)
            txtMsg.setText(builder.message);

        // The "isDisclaimerDisplayed" flag written after this is stored when the view is created,
        // not when OK is tapped, so the disclaimer counts as shown even if the dialog is closed
        // another way.
        btnOk.setOnClickListener(new OkClickListener(this));

        // remember that the disclaimer has been displayed
        PreferencesUtils.loginPref.preferences.edit().putBoolean("isDisclaimerDisplayed", true).apply();

    }

    @Override
    public FragmentActivity getDialogActivity() {
        // The activity comes from the builder rather than the fragment's host.
        return builder.activity;
    }

    /**
     * Builder
     */
    public static class Builder {
        public FragmentActivity activity;
        /**
         * Optional; when null the layout's own text stays in place.
         */
        public String message;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

    }
}
