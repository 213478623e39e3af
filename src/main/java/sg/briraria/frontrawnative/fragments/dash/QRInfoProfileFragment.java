/*
 * Shows the details of a scanned profile QR (referrer image, name, account number and expiry) and
 * enables the Continue button only for a logged-in non-member. The QR is read from the "QR"
 * argument, which differs in case from the "qr" key used by QRCodeFragment, and an optional
 * purchase_info argument is kept in purchaseInfo. Continue is handed to
 * QRInfoProfileFragmentOnClickListener, which is built around this fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import de.hdodenhof.circleimageview.CircleImageView;

import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class QRInfoProfileFragment extends BaseDashFragment {

    public View btn_continue;
    /**
     * Null unless the caller passed purchase_info; containsKey guards the read.
     */
    public PurchaseInfo purchaseInfo;
    public QR qr;
    public CircleImageView img_referrer_user;
    public TextView txt_referrer_name;
    public TextView txt_referrer_account_no;
    public TextView txt_validity;
    public TextView txt_error;

    @Override
    public String getTitle() {
        return getString(R.string.qr_info);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_qr_info_profile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            qr = (QR) arguments.getSerializable("QR");
            if (arguments.containsKey("purchase_info")) {
                purchaseInfo = (PurchaseInfo) arguments.getSerializable("purchase_info");
            }
        }
    }

    @Override
    public void bindViews(View v) {
        img_referrer_user = v.findViewById(R.id.img_referrer_user);
        txt_referrer_name = v.findViewById(R.id.txt_referrer_name);
        txt_referrer_account_no = v.findViewById(R.id.txt_referrer_account_no);
        txt_validity = v.findViewById(R.id.txt_validity);
        txt_error = v.findViewById(R.id.txt_error);
        btn_continue = v.findViewById(R.id.btn_continue);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // qr is used without a null check, so this screen requires the QR argument.
        FcmExecutors.loadImage(qr.personImage, img_referrer_user);
        txt_referrer_name.setText(qr.personName);
        txt_referrer_account_no.setText(qr.referrer);

        // The expiry is formatted by DateUtils.formatDateTime and placed into the valid_till
        // string.
        txt_validity.setText(getString(R.string.valid_till, DateUtils.formatDateTime(qr.expiry)));

        btn_continue.setOnClickListener(v -> moveToPurchaseHistoryScreen());

        // There are three cases: no login data disables Continue and shows the login message, a
        // member flag disables it and shows the member message, and otherwise the error is hidden
        // and Continue is enabled.
        if (PreferencesUtils.getLoginData() == null) {
            txt_error.setText(R.string.msg_login);
            txt_error.setVisibility(View.VISIBLE);
            btn_continue.setEnabled(false);
        } else if (PreferencesUtils.getLoginData().isFrontrowMember) {
            txt_error.setText(R.string.member_cannot_use_referrer);
            txt_error.setVisibility(View.VISIBLE);
            btn_continue.setEnabled(false);
        } else {
            txt_error.setVisibility(View.GONE);
            btn_continue.setEnabled(true);
        }
    }

    /**
     * Continue: hands the QR's referrer (and upline) on to the purchase, or to the host.
     */
    public void moveToPurchaseHistoryScreen() {
        // A new listener wraps this fragment on each call and is invoked directly, with the
        // Continue button as the clicked view.
        new QRInfoProfileFragmentOnClickListener(this).onClick(btn_continue);
    }
}
