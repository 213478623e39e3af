/*
 * Shows a referral QR's referrer and upline, with the upline direction and the expiry, then asks
 * the server through APIHelper.checkingPair whether the pair is valid. onViewCreated sets no
 * enabled state for Continue itself; the callback decides it. Continue is enabled only when the
 * check succeeds and the user is not a member, and every other outcome disables it and shows the
 * error view. Arguments are read under the same keys as in the profile screen, and Continue is
 * delegated to QRInfoUplineSelectionFragmentOnClickListener.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import de.hdodenhof.circleimageview.CircleImageView;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.CheckingPairRequest;
import sg.briraria.frontrawnative.api.responses.CheckingPairResponse;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.utils.DateUtils;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class QRInfoUplineSelectionFragment extends BaseDashFragment {

    public PurchaseInfo purchaseInfo;
    public QR qr;
    public CircleImageView img_referrer_user;
    public TextView txt_referrer_name;
    public TextView txt_referrer_account_no;
    public TextView txt_upline_name;
    public TextView txt_upline_account_no;
    public TextView txt_upline_direction;
    public TextView txt_validity;
    public View btn_continue;
    public TextView txt_error;
    public CircleImageView img_upline_user;

    @Override
    public String getTitle() {
        return getString(R.string.qr_info);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_qr_info_referral;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The QR is read under "QR"; an optional purchase_info is kept only when the key is
            // present.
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

        img_upline_user = v.findViewById(R.id.img_upline_user);
        txt_upline_name = v.findViewById(R.id.txt_upline_name);
        txt_upline_account_no = v.findViewById(R.id.txt_upline_account_no);
        txt_upline_direction = v.findViewById(R.id.txt_upline_direction);

        txt_validity = v.findViewById(R.id.txt_validity);

        btn_continue = v.findViewById(R.id.btn_continue);
        txt_error = v.findViewById(R.id.txt_error);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;

        // Each image is loaded only for a non-blank reference; a null, empty or whitespace-only
        // string hides its view.
        if (qr.personImage != null && qr.personImage.trim().length() > 0) {
            img_referrer_user.setVisibility(View.VISIBLE);
            FcmExecutors.loadImage(qr.personImage, img_referrer_user);
        } else {
            img_referrer_user.setVisibility(View.GONE);
        }
        txt_referrer_name.setText(qr.personName);
        txt_referrer_account_no.setText(qr.referrer);

        if (qr.uplineImage != null && qr.uplineImage.trim().length() > 0) {
            img_upline_user.setVisibility(View.VISIBLE);
            FcmExecutors.loadImage(qr.uplineImage, img_upline_user);
        } else {
            img_upline_user.setVisibility(View.GONE);
        }
        txt_upline_name.setText(qr.uplineName);
        txt_upline_account_no.setText(qr.upline);
        // The direction is upper-cased and compared with "L": "l" or "L" gives Left and any other
        // value gives Right.
        txt_upline_direction.setText(getString(R.string.upline_direction, "L".equals(qr.uplineDirection.toUpperCase()) ? "Left" : "Right"));
        txt_upline_direction.setVisibility(View.VISIBLE);

        txt_validity.setText(getString(R.string.valid_till, DateUtils.formatDateTime(qr.expiry)));
        btn_continue.setOnClickListener(v -> moveToPurchaseHistoryScreen());

        // The account numbers are filled in but then hidden, so only the names show; the request
        // below still sends them.
        txt_referrer_account_no.setVisibility(View.GONE);
        txt_upline_account_no.setVisibility(View.GONE);

        {
            CheckingPairRequest request = new CheckingPairRequest();

            // The request carries the upline number, the referrer number as DrUniqueNo, and the
            // raw direction string rather than the Left/Right label.
            request.setUplineUniqueNo(qr.upline);
            request.setDrUniqueNo(qr.referrer);
            request.setRelation(qr.uplineDirection);
            apiRequests.add(APIHelper.checkingPair(request, new APICallback() {
                @Override
                public void onCallSuccess(Object obj) {
                    CheckingPairResponse response = (CheckingPairResponse) obj;
                    try {
                        if (response.success) {
                            // Absent login data counts as not a member, so a logged-out user can
                            // continue once the pair checks out, unlike the profile screen, which
                            // blocks logged-out users.
                            boolean isNotMember = PreferencesUtils.getLoginData() == null || !PreferencesUtils.getLoginData().isFrontrowMember;

                            if (isNotMember) {
                                btn_continue.setEnabled(true);
                                txt_error.setVisibility(View.GONE);
                            } else {
                                // A member gets Continue disabled and the error view shown; no
                                // error text is set here.
                                btn_continue.setEnabled(false);
                                txt_error.setVisibility(View.VISIBLE);
                            }

                        } else {
                            btn_continue.setEnabled(false);
                            txt_error.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        AppLogHelper.printStackTrace(e);
                    }
                }

                @Override
                public void onCallFailed(Throwable t) {
                    // A failed call is handled like an invalid pair: Continue is disabled and the
                    // error is shown.
                    btn_continue.setEnabled(false);
                    txt_error.setVisibility(View.VISIBLE);
                    AppLogHelper.printStackTrace(t);
                }
            }));
        }

    }

    /**
     * Continue: hands the QR's referrer (and upline) on to the purchase, or to the host.
     */
    public void moveToPurchaseHistoryScreen() {
        // A new listener wraps this fragment on each call and is invoked directly, with the
        // Continue button as the clicked view.
        new QRInfoUplineSelectionFragmentOnClickListener(this).onClick(btn_continue);
    }
}
