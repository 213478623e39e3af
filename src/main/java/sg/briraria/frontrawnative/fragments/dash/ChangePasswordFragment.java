package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Change-password form: current, new and confirmed password. ChangePasswordSubmitListener checks
 * and sends it; ChangePasswordResponseCallback handles the answer.
 */
public class ChangePasswordFragment extends BaseDashFragment {

    public EditText edtCurrentPassword, edtNewPassword, edtConfirmPassword;
    public TextInputLayout layoutCurrentPassword, layoutNewPassword, layoutConfirmPassword;
    public Button btnSubmit;

    @Override
    public int getLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    public String getTitle() {
        return getString(R.string.change_password);
    }

    @Override
    public void bindViews(View view) {
        edtCurrentPassword = view.findViewById(R.id.edt_current_password);
        edtNewPassword = view.findViewById(R.id.edt_new_password);
        edtConfirmPassword = view.findViewById(R.id.edt_confirm_password);
        layoutCurrentPassword = view.findViewById(R.id.layout_current_password);
        layoutNewPassword = view.findViewById(R.id.layout_new_password);
        layoutConfirmPassword = view.findViewById(R.id.layout_confirm_password);
        btnSubmit = view.findViewById(R.id.btn_submit);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmit.setOnClickListener(new ChangePasswordSubmitListener(this));
    }
}
