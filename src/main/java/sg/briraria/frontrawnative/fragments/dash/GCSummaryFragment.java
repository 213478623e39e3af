/*
 * Shows the GC balance saved in preferences and offers two ways on, the GC passbook and GC
 * vouchers. The balance is read again on every refreshFragment, so it shows whatever value was
 * saved last, for example after generating a GC voucher has deducted its amount.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * The member's GC balance (as last loaded by the business screen) with the ways on: the GC
 * passbook and generating GC vouchers.
 */
public class GCSummaryFragment extends BaseDashFragment {

    public TextView txtGcBalance;
    public View btnPassbook, btnVouchers;

    @Override
    public int getLayout() {
        return R.layout.fragment_gc_summary;
    }

    @Override
    public String getTitle() {
        return getString(R.string.gc_summary);
    }

    @Override
    public void bindViews(View view) {
        txtGcBalance = view.findViewById(R.id.txt_gc_balance);
        btnPassbook = view.findViewById(R.id.btn_gc_passbook);
        btnVouchers = view.findViewById(R.id.btn_gc_vouchers);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener gets this fragment so it can navigate from it.
        btnPassbook.setOnClickListener(new GCSummaryPassbookClickListener(this));
        btnVouchers.setOnClickListener(new GCSummaryVouchersClickListener(this));
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // No network call is made here: the figure is the locally saved one, formatted with the
        // "GC" suffix.
        txtGcBalance.setText(StringUtils.getAmount(PreferencesUtils.getWalletGCAmount(), "GC"));
    }
}
