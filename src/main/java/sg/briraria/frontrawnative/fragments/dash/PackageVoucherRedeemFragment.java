/*
 * Lets the user redeem a package voucher for the package already chosen in PurchaseInfo. Apply,
 * scan and "don't have a voucher" clicks all go through onClick. Apply with a non-blank code hands
 * off to PackageVoucherRedeemClickListener, and PackageVoucherStatusCallback later calls
 * showVoucherResult or writes txtError. When the voucher's package matches the chosen one, an OTP
 * dialog opens with this fragment as listener, and onOTPVerification fills the coupon fields of
 * PurchaseInfo and moves on to the shipping detail step.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusResponse;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.dialogs.EnterOTPDialog;
import sg.briraria.frontrawnative.listeners.OTPVerificationListener;

public class PackageVoucherRedeemFragment extends BaseDashFragment implements OTPVerificationListener {

    public static final String TAG = PackageVoucherRedeemFragment.class.getSimpleName();

    public Button btnApply, btnScanQR, btnDontHaveVoucher;
    public EditText edtEnterVoucherCode;
    public PurchaseInfo purchaseInfo;
    public TextView txtError;
    /**
     * Set by showVoucherResult and read by onOTPVerification; until a status response with data
     * arrives it is null and OTP verification does nothing.
     */
    public PackageVoucherStatusResponse voucherStatusResponse;
    public boolean isForUpgrade = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_package_voucher_redeem;
    }

    @Override
    public void bindViews(View view) {
        edtEnterVoucherCode = view.findViewById(R.id.edt_voucher_code);
        btnApply = view.findViewById(R.id.btn_apply);
        btnScanQR = view.findViewById(R.id.btn_scan_qr);
        btnDontHaveVoucher = view.findViewById(R.id.btn_dont_have_voucher);
        txtError = view.findViewById(R.id.txt_error);
    }

    @Override
    public String getTitle() {
        return getString(R.string.redeem_package_voucher);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mArguments != null) {
            // purchaseInfo must be supplied under "purchaseInfo", since showVoucherResult and the
            // "don't have a voucher" path read it without a null check.
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchaseInfo");
            isForUpgrade = mArguments.getBoolean("isForUpgrade");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        viewCreated = true;
        btnScanQR.setOnClickListener(this::onClick);
        btnDontHaveVoucher.setOnClickListener(this::onClick);
        btnApply.setOnClickListener(this::onClick);
        txtError.setVisibility(View.GONE);
        edtEnterVoucherCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                txtError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by PackageVoucherStatusCallback only when the response has data; the stored response
     * is what onOTPVerification later uses.
     */
    protected void showVoucherResult(PackageVoucherStatusRequest request, PackageVoucherStatusResponse response) {
        voucherStatusResponse = response;
        // The voucher opens the OTP step only when its package id equals the selected sub-package
        // id; any other package shows the server message, localized where possible.
        if (purchaseInfo.subPackage.getPackageId() == response.getData().getVoucherPackage()) {
            txtError.setVisibility(View.GONE);
            // show verification screen.
            EnterOTPDialog.Builder builder = new EnterOTPDialog.Builder(getActivity());
            builder.listener = this;
            // The code is read from the field at this moment and given to the dialog along with
            // the original status request.
            builder.voucherId = edtEnterVoucherCode.getText().toString();
            builder.packageVoucherStatusRequest = request;
            EnterOTPDialog otpDialog = new EnterOTPDialog();
            otpDialog.builder = builder;
            otpDialog.setCancelable(true);
            otpDialog.show();
        } else {
            txtError.setText(localizeErrorMessage(response.message));
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares after trimming and ignoring case, so surrounding spaces or different casing still
     * match the different-country text; any other message is returned as given.
     */
    protected String localizeErrorMessage(String serverErrorMsg) {
        String errorMsg = serverErrorMsg;
        if (serverErrorMsg.trim().equalsIgnoreCase(PackageVoucherStatusCallback.ERROR_DIFFERENT_COUNTRY_VOUCHER_USED)) {
            errorMsg = getString(R.string.other_country_package_voucher);
        }
        return errorMsg;
    }

    @Override
    public void onOTPVerification() {
        if (voucherStatusResponse != null) {
            // The coupon is read from the field again here, so it is the field's text at
            // verification time.
            purchaseInfo.coupon = edtEnterVoucherCode.getText().toString();
            boolean isCouponCoveredOnShippingCharge = false;
            // Coverage needs shipping method 2 and nonzero province and country ids; for example,
            // method 2 with province 5 and country 0 gives false, and any other method gives false
            // regardless of the ids.
            if (voucherStatusResponse.getData().getShippingMethod() == 2) {
                isCouponCoveredOnShippingCharge = voucherStatusResponse.getData().getShippingProvinceId()
                        != 0 && voucherStatusResponse.getData().getShippingCountryId() != 0;
            }
            purchaseInfo.couponCoverShippingCharges = isCouponCoveredOnShippingCharge;
            purchaseInfo.voucherValue = voucherStatusResponse.getData().getVoucherValue();
            callback.onShippingDetailFragmentRequest(purchaseInfo, voucherStatusResponse.getData());
        }
    }

    private static final String TAG_QR_SCAN = "tag_qr_scan";

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_qr: {
                // The host starts the scanner.
                new PackageVoucherScanClickListener(this).onClick(view);
            }
            break;
            case R.id.btn_dont_have_voucher: {
                // A fresh PurchaseInfo keeps the chosen package, price and upline but no coupon or
                // voucher value, so none carries into the paid purchase path.
                PurchaseInfo purchaseInfo = new PurchaseInfo();
                purchaseInfo.subPackage = this.purchaseInfo.subPackage;
                purchaseInfo.type = this.purchaseInfo.type;
                purchaseInfo.aPackage = this.purchaseInfo.aPackage;
                purchaseInfo.price = this.purchaseInfo.price;
                purchaseInfo.referrer = this.purchaseInfo.referrer;
                purchaseInfo.uplineUniqueNo = this.purchaseInfo.uplineUniqueNo;
                purchaseInfo.direction = this.purchaseInfo.direction;
                callback.onPurchasePackageFragmentRequest(purchaseInfo);
            }
            break;
            case R.id.btn_apply:
                // A blank or whitespace-only code only marks the field as required and sends no
                // request.
                if (edtEnterVoucherCode.getText().toString().trim().isEmpty()) {
                    edtEnterVoucherCode.setError(getString(R.string.field_required));
                } else {
                    // PackageVoucherStatusCallback hides the progress on both success and failure.
                    new PackageVoucherRedeemClickListener(this).onClick(view);
                }
                break;
        }
    }


}
