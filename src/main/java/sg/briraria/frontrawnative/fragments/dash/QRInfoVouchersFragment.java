/*
 * Shows a voucher QR passed in under "QR": whether it is a GC or a cash voucher, its value and its
 * expiry, with a redeem button handled by its own listener. The QR is read in onCreate and
 * dereferenced in onViewCreated, so the argument is required.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

/**
 * A GC or cash voucher QR (argument "QR"): its value and validity, and redeem.
 */
public class QRInfoVouchersFragment extends BaseDashFragment {

    public QR qr;
    public TextView txtVoucherType, txtVoucherValue, txtValidity;
    public Button btnRedeem;

    @Override
    public int getLayout() {
        return R.layout.fragment_qr_info_vouchers;
    }

    @Override
    public String getTitle() {
        return getString(R.string.qr_info);
    }

    @Override
    public void bindViews(View view) {
        txtVoucherType = view.findViewById(R.id.txt_voucher_type);
        txtVoucherValue = view.findViewById(R.id.txt_voucher_value);
        txtValidity = view.findViewById(R.id.txt_validity);
        btnRedeem = view.findViewById(R.id.btn_redeem);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            qr = (QR) mArguments.getSerializable("QR");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // Any qrType other than "type_gc", null included, is shown as a cash voucher.
        boolean isGC = "type_gc".equals(qr.qrType);
        txtVoucherType.setText(isGC ? R.string.gc_voucher : R.string.cash_voucher);
        // GC values are wrapped in the gc_currency string; cash values show the plain amount.
        txtVoucherValue.setText(isGC ? getString(R.string.gc_currency, StringUtils.getAmount(qr.value)) : StringUtils.getAmount(qr.value));
        // The expiry timestamp is formatted by DateUtils and put into the valid_till text.
        txtValidity.setText(getString(R.string.valid_till, DateUtils.formatDateTime(qr.expiry)));
        btnRedeem.setOnClickListener(new QRInfoVouchersFragmentOnClickListener(this));
    }
}
