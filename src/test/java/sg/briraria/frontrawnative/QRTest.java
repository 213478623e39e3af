package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.frontrowofficial.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.fragments.dash.EnterQRCodeManuallyFragment;
import sg.briraria.frontrawnative.fragments.dash.EnterQRManualFragment;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoProfileFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoUplineSelectionFragment;
import sg.briraria.frontrawnative.fragments.dash.QRInfoVouchersFragment;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** D11 QR (issue 15): my QR saved on the server, scanning, entering a code by hand, the QR info screens. */
public class QRTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The code the server saved the shown QR under. */
    private String savedCode() {
        await(() -> host.view("txt_code") != null && text("txt_code").length() > 0, "the saved code");
        return text("txt_code").replace(main().getString(R.string.code, ""), "");
    }

    private void awaitScreen(Class<? extends Fragment> screen) {
        await(() -> screen.isInstance(main().getCurrentFragment()) && main().getCurrentFragment().getView() != null,
                screen.getSimpleName());
    }

    /** A non-member opens the scanner from home's share menu (the camera screen is then on top). */
    private void openScannerAsNonMember() {
        main().onSignOutRequested();
        host.settle(300);
        signIn(NON_MEMBER, NON_MEMBER_PASSWORD);
        host.click("btn_share");
        chooseOption(main().getString(R.string.scan_qr));
        await(() -> host.current().getClass().getSimpleName().equals("ScanQRCodeActivity"), "the scanner");
    }

    /** Types the code on the scanner's "enter manually" screen and proceeds. */
    private void enterByHand(String code) {
        host.click("btn_enter_manually");
        awaitScreen(EnterQRManualFragment.class);
        EnterQRCodeManuallyFragment page = null;
        for (Fragment f : main().getCurrentFragment().getChildFragmentManager().getFragments())
            if (f instanceof EnterQRCodeManuallyFragment) page = (EnterQRCodeManuallyFragment) f;
        assertNotNull(page);
        page.et_code.setText(code);
        page.btn_proceed.performClick();
        host.settle(300);
    }

    /** Reads the shown QR image back; it is a clean drawn code, which zxing reads surely only as a pure barcode. */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void profileQrIsSavedSharedAndItsImageScannedOpensTheProfileInfo() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_share");
        chooseOption(main().getString(R.string.share_profile_direct_referral));
        String code = savedCode();
        assertTrue(text("txt_shareable_link").endsWith("code=" + code));
        assertEquals("Daniel Tan", text("txt_referrer_name"));

        host.click("btn_share");
        assertTrue(host.outside.removeLast().getStringExtra(Intent.EXTRA_TEXT).contains("code=" + code));
        host.click("btn_download");
        ShadowActivity.PermissionsRequest asked = shadowOf(main()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        host.answerPermissions(true);
        Intent image = host.outside.removeLast();
        assertEquals("image/*", image.getType());
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));

        String scannedText = decode((ImageView) host.view("iv_qr_code"));
        openScannerAsNonMember();
        host.scan(scannedText);
        awaitScreen(QRInfoProfileFragment.class);
        assertEquals("Daniel Tan", text("txt_referrer_name"));
        assertTrue(host.view("btn_continue").isEnabled());
        host.click("btn_continue");
        awaitScreen(HomeFragment.class);
        assertEquals(MEMBER, PreferencesUtils.loginPref.preferences.getString(PreferencesUtils.KEY_REFERRAL_NUMBER, null));
    }

    @Test
    public void referralQrOfATreeNodeIsReadBackByItsCodeIntoUplineSelection() {
        signIn(MEMBER, MEMBER_PASSWORD);
        main().onTreeViewFragmentRequested();
        awaitScreen(TreeViewFragment.class);
        await(() -> host.screenText().contains("Carmen Reyes"), "the tree");
        TreeTest.tapNode(host, "Carmen Reyes");
        chooseOption(main().getString(R.string.generate_qr_code_l));
        assertTrue("the taken left side offers no QR", main().getCurrentFragment() instanceof TreeViewFragment);
        chooseOption(main().getString(R.string.generate_qr_code_r));
        String code = savedCode();

        openScannerAsNonMember();
        enterByHand(code);
        awaitScreen(QRInfoUplineSelectionFragment.class);
        assertEquals("Daniel Tan", text("txt_referrer_name"));
        assertEquals("Carmen Reyes", text("txt_upline_name"));
        assertEquals(main().getString(R.string.upline_direction, "Right"), text("txt_upline_direction"));
        await(() -> host.view("btn_continue").isEnabled(), "the pair accepted");
    }

    @Test
    public void wrongCodeOrUnreadableScanIsRefusedAndAVoucherScanOpensItsRedeem() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        openScannerAsNonMember();
        enterByHand("NOSUCH99");
        await(() -> main().getString(R.string.please_enter_valid_qr_code).equals(ShadowToast.getTextOfLatestToast()), "the invalid-code message");
        assertTrue(main().getCurrentFragment() instanceof EnterQRManualFragment);

        ShadowToast.reset();
        main().onScanQRCode();
        host.settle(300);
        host.scan("not a frontrow code");
        assertEquals(main().getString(R.string.please_enter_valid_qr_code), ShadowToast.getTextOfLatestToast());

        QR voucher = new QR();
        voucher.qrType = "type_gc";
        voucher.value = 50;
        voucher.expiry = System.currentTimeMillis() + 60000;
        double before = PreferencesUtils.getWalletGCAmount();
        main().onScanQRCode();
        host.settle(300);
        host.scan(voucher.encode());
        awaitScreen(QRInfoVouchersFragment.class);
        host.click("btn_redeem");
        assertEquals(before + 50, PreferencesUtils.getWalletGCAmount(), 0.001);
        await(() -> main().getCurrentFragment() instanceof HomeFragment, "home after the redeem");
    }
}
