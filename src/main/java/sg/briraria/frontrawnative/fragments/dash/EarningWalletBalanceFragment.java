/*
 * Shows the earning wallet balance stored in login preferences, and opens the earning passbook
 * list when the balance card is tapped. Each refresh first saves a null earning filter, which
 * clears the stored filters before the passbook can be opened.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class EarningWalletBalanceFragment extends BaseDashFragment {

    public TextView tvBalance, txtManageAccount;
    public View cvCardBalance;

    @Override
    public void bindViews(View view) {
        tvBalance = view.findViewById(R.id.tv_wallet_blance);
        txtManageAccount = view.findViewById(R.id.txt_manage_account);
        cvCardBalance = view.findViewById(R.id.cv_cash_balance);
    }

    @Override
    public String getTitle() {
        return getString(R.string.earning_balance);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_wallet_earnings;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtManageAccount.setOnClickListener(v -> showToast("To be implemented"));
        // Opens a new EarningPassbookFragment through the host activity, and the cast requires
        // that host to be a MainActivity.
        cvCardBalance.setOnClickListener(v -> ((MainActivity) getActivity()).loadFragment(new EarningPassbookFragment(), true, false));
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();

        // When the stored filter then reads back as null, the passbook builds its default filters.
        PreferencesUtils.saveEarningFilter(null);

        double balance = PreferencesUtils.loginPref.getWalletEarningAmount();
        // The stored amount is shown as text formatted by StringUtils.getAmount.
        tvBalance.setText(StringUtils.getAmount(balance));
    }
}
