package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * Generates a voucher from the wallet: type 0 a cash voucher from the cash balance, any other
 * type a GC voucher from the GC balance (made by the server). Argument "type" (int).
 */
public class GenerateCashOrGCVoucherFragment extends BaseDashFragment implements TextWatcher {

    public int type;
    public TextView txtBalance;
    public EditText etAmount;
    public Button btnGenerate;

    @Override
    public int getLayout() {
        return R.layout.fragment_generate_voucher;
    }

    @Override
    public String getTitle() {
        return getString(type == 0 ? R.string.cash_voucher : R.string.gc_voucher);
    }

    @Override
    public void bindViews(View view) {
        txtBalance = view.findViewById(R.id.txt_balance);
        etAmount = view.findViewById(R.id.et_amount);
        btnGenerate = view.findViewById(R.id.btn_generate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null)
            type = mArguments.getInt("type");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etAmount.addTextChangedListener(this);
        btnGenerate.setEnabled(false);
        btnGenerate.setOnClickListener(new GenerateCashOrGCVoucherClickListener(this));
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        if (type == 0)
            txtBalance.setText(StringUtils.getAmount(PreferencesUtils.getWalletCashAmount()));
        else
            txtBalance.setText(StringUtils.getAmount(PreferencesUtils.getWalletGCAmount(), "GC"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The amount field takes digits only, so any text is a whole number. A cash voucher comes
        // out of the wallet kept on this phone, so it may not exceed it (the server checks GC).
        double amount = s.toString().trim().isEmpty() ? 0 : Double.parseDouble(s.toString().trim());
        btnGenerate.setEnabled(amount > 0 && (type != 0 || amount <= PreferencesUtils.getWalletCashAmount()));
    }
}
