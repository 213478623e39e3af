/*
 * Shows a full-width dialog that asks the user to log in, with a login button and a close icon,
 * each wired to a click listener that receives this dialog. Dialogs are created through
 * Builder.build(), which links the builder so getDialogActivity and the listeners can reach the
 * activity and the LoginListener.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.fragments.BaseFullWidthDialogFragment;
import sg.briraria.frontrawnative.listeners.LoginListener;

public class LoginDialogFragment extends BaseFullWidthDialogFragment {

    /**
     * Assigned by Builder.build(); getDialogActivity reads it without a null check.
     */
    public Builder builder;

    public Button btnLogin;
    public ImageView btnClose;


    @Override
    public int getLayout() {
        return R.layout.fragment_login_dialog;
    }

    @Override
    public void bindViews(View rootView) {
        TextView txtTitle = rootView.findViewById(R.id.txt_title);
        TextView txtMsg = rootView.findViewById(R.id.txt_msg);
        btnLogin = rootView.findViewById(R.id.btn_login);
        btnClose = rootView.findViewById(R.id.img_close);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Both listeners get the dialog itself, so they can reach builder.listener and dismiss the
        // dialog.
        btnLogin.setOnClickListener(new LoginClickListener(this));
        btnClose.setOnClickListener(new CloseClickListener(this));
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
         * Not used inside this class; it is stored for the click listeners to reach through the
         * dialog's builder.
         */
        public LoginListener listener;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * @return a new dialog configured with this builder
         */
        public LoginDialogFragment build() {
            // The builder is linked rather than copied, so fields changed on it after build() are
            // still seen by the dialog.
            LoginDialogFragment fragment = new LoginDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
