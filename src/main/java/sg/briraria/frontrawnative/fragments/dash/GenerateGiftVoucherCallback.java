package sg.briraria.frontrawnative.fragments.dash;

import androidx.appcompat.app.AlertDialog;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.GenerateGiftVoucherResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Answer to the GC voucher request: success shows the server's message, and closing it reports
 * the voucher as generated; a refusal shows the message only.
 */
public class GenerateGiftVoucherCallback implements APICallback {
    public final GenerateCashOrGCVoucherFragment fragment;

    public GenerateGiftVoucherCallback(GenerateCashOrGCVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallSuccess(Object response) {
        GenerateGiftVoucherResponse voucherResponse = (GenerateGiftVoucherResponse) response;
        fragment.hideProgress();
        if (voucherResponse.success && fragment.getContext() != null) {
            // the voucher's GC leaves the balance the GC screens show
            PreferencesUtils.saveWalletGCAmount(PreferencesUtils.getWalletGCAmount() - Double.parseDouble(fragment.etAmount.getText().toString().trim()));
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle(R.string.gc_voucher)
                    .setMessage(voucherResponse.message)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener(new GenerateCashOrGCVoucherDismissListener(fragment))
                    .show();
        } else {
            fragment.handleGenericMessage(voucherResponse);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        fragment.hideProgress();
        AppLogHelper.printStackTrace(throwable);
        fragment.showToast(throwable.getMessage());
    }
}
