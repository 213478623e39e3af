/*
 * Walks package purchases screen by screen from the business screen: package and sub-package
 * choice, upline details, voucher and OTP, shipping, basic info, address and checkout. The outcome
 * is then checked with callServer against the backend. Each helper first waits for its fragment
 * and that fragment's view, because fragment changes happen asynchronously, so helpers must be
 * called in the order the screens appear. The tests cover a non-member buying with a voucher, form
 * refusals, a member's upgrade, a voucher for the wrong package, a wrong OTP, and an order left
 * unpaid at the payment module. withText matches on a substring, so partial labels such as
 * "Personal pick" find their option.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrenia.payment.FenreniaPaymentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.fragments.dash.BasicInfoAddressFragment;
import sg.briraria.frontrawnative.fragments.dash.BasicInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.BusinessFragment;
import sg.briraria.frontrawnative.fragments.dash.CheckoutFragment;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.PackageVoucherRedeemFragment;
import sg.briraria.frontrawnative.fragments.dash.PurchaseConformationFragment;
import sg.briraria.frontrawnative.fragments.dash.ShippingDetailsFragment;
import sg.briraria.frontrawnative.fragments.dash.TermsConditionsFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.EnterOTPDialog;

/** D6 package purchase and package voucher redeem (issue 10). */
public class PackageTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    /**
     * The view must exist too, because a fragment can be current before its view is created.
     */
    private void awaitScreen(Class<? extends Fragment> screen) {
        await(() -> screen.isInstance(main().getCurrentFragment()) && main().getCurrentFragment().getView() != null,
                "the screen " + screen.getSimpleName());
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** From the business screen: the view (tile, message, button) that offers packages, then the package and its sub-package. */
    private void choosePackage(String entryId, String packageName, String subPackage) {
        host.click("btn_business");
        awaitScreen(BusinessFragment.class);
        BusinessFragment business = (BusinessFragment) main().getCurrentFragment();
        // the upgrade choice needs the member's business info loaded
        await(() -> host.view(entryId) != null && (!entryId.equals("btn_upgrade_package") || !business.higherPackageList.isEmpty()),
                "the business screen");
        host.click(entryId);
        await(() -> dialogText().contains(packageName), "the package choice");
        chooseOption(packageName);
        await(() -> host.view("list") != null && withText(host.view("list"), subPackage) != null, "the sub-package " + subPackage);
        View row = withText(host.view("list"), subPackage);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        host.settle(300);
    }

    /** On the voucher screen: applies the voucher; the OTP dialog opens. */
    private EnterOTPDialog applyVoucher(String voucher) {
        awaitScreen(PackageVoucherRedeemFragment.class);
        host.type("edt_voucher_code", voucher);
        host.click("btn_apply");
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals; the last visible OTP dialog found is kept.
        EnterOTPDialog[] otp = new EnterOTPDialog[1];
        await(() -> {
            for (Fragment f : main().getSupportFragmentManager().getFragments())
                if (f instanceof EnterOTPDialog && f.getView() != null) otp[0] = (EnterOTPDialog) f;
            return otp[0] != null;
        }, "the OTP dialog");
        return otp[0];
    }

    /** The voucher, then the OTP the server sent for it. */
    private void redeemVoucher(String voucher) {
        EnterOTPDialog otp = applyVoucher(voucher);
        // The backend's most recent OTP for this voucher is typed in and verified.
        otp.pinField.setText(backend.lastOtp(voucher, "voucher"));
        otp.btnVerify.performClick();
    }

    private void chooseShipping(String choice) {
        awaitScreen(ShippingDetailsFragment.class);
        await(() -> withText(host.view("rg_shipping_type"), choice) != null, "the shipping choices");
        withText(host.view("rg_shipping_type"), choice).performClick();
    }

    /** The upline details tab: referrer FR10001, this upline, the left side. */
    private void enterUpline(String upline) {
        ViewPager pages = await("viewpager");
        // Page 1 of the pager is the upline details tab.
        pages.setCurrentItem(1);
        host.type("edt_direct_referral", "FR10001");
        host.type("edt_upline", upline);
        host.click("rbtn_left");
    }

    /** Basic info: the terms agreed first, then the form. */
    private void fillBasicInfo() {
        awaitScreen(BasicInfoFragment.class);
        host.click("section_terms_and_conditions");
        awaitScreen(TermsConditionsFragment.class);
        host.click("btn_agree");
        awaitScreen(BasicInfoFragment.class);
        await(() -> ((android.widget.CheckBox) host.view("checkbox_terms")).isChecked(), "the terms agreed");
        host.type("et_identity_no_basic", "S9876543H");
        host.type("et_beneficiary_name", "Tom Lee");
        host.type("et_beneficiary_age", "30");
        await(() -> host.view("btn_save_basic").isEnabled(), "the basic info complete");
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void nonMemberBuysAPackageWithAVoucherAndBecomesAMember() throws Exception {
        signIn(NON_MEMBER, NON_MEMBER_PASSWORD);
        choosePackage("txt_login_msg", "Bronze", "Bronze Starter Kit");

        // referrer, upline and side, checked by the server: a taken side is refused
        enterUpline("FR10001");
        // Clearing the upline must disable proceed, and filling it in again enables it.
        host.type("edt_upline", ""); // an emptied field takes the button back
        assertFalse(host.view("btn_proceed").isEnabled());
        host.type("edt_upline", "FR10001");
        host.click("btn_proceed");
        // The server refuses this upline because its left side is already taken; the next upline
        // is accepted.
        await(() -> text("txt_error").contains("already taken"), "the taken side refused");
        host.type("edt_upline", "FR10006");
        host.click("btn_proceed");

        redeemVoucher("PKV0000000000001");
        // delivery, whose charge the voucher covers
        chooseShipping("Standard delivery");
        // The voucher covers the delivery charge, so it shows as 0.00.
        assertEquals("0.00", text("txt_shipping_charges"));
        host.click("btn_proceed");

        fillBasicInfo();
        host.click("btn_save_basic");

        // the address, filled from the account's own
        awaitScreen(BasicInfoAddressFragment.class);
        // A non-null province shows that the address screen has filled its fields from the
        // account.
        await(() -> ((BasicInfoAddressFragment) main().getCurrentFragment()).province != null, "the provinces");
        host.click("btn_save_dialog_address");

        awaitScreen(CheckoutFragment.class);
        host.click("btn_pay");
        awaitScreen(PurchaseConformationFragment.class);
        assertEquals(getString(com.frontrowofficial.R.string.success), text("txt_payment_status_conformation"));
        assertTrue(host.screenText(), host.screenText().contains("Bronze"));
        // The shipping address ends with the phone number and its country code in brackets.
        assertTrue(text("txt_shipping_adddress_conformation"), text("txt_shipping_adddress_conformation").endsWith("(+65)98765432"));

        // the server holds the paid order, and the new member on the chosen side
        JsonArray orders = callServer("myOrderList", "{\"UniqueNo\":\"" + NON_MEMBER + "\"}").getAsJsonArray("body");
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("package", order.get("purchaseType").getAsString());
        assertTrue(order.get("paymentdone").getAsBoolean());
        // The slot the new member took now reports no success, so the placement is confirmed.
        JsonObject pair = callServer("checkingPair", "{\"DRUniqueNo\":\"FR10001\",\"UplineUniqueNo\":\"FR10006\",\"Relation\":\"L\"}");
        assertFalse(pair.get("success").getAsBoolean());
        JsonObject info = callServer("getBusinessInfo", "{\"UniqueNo\":\"" + NON_MEMBER + "\"}").getAsJsonObject("body");
        assertEquals("Bronze", info.getAsJsonObject("currentMemberShipType").get("package").getAsString());
    }

    @Test
    public void basicInfoRefusesAnAgeTooLongAndTheAddressWaitsForItsCountry() {
        signIn(NON_MEMBER, NON_MEMBER_PASSWORD);
        choosePackage("txt_login_msg", "Bronze", "Bronze Starter Kit");
        enterUpline("FR10006");
        host.click("btn_proceed");
        awaitScreen(PackageVoucherRedeemFragment.class);
        host.click("btn_dont_have_voucher");
        chooseShipping("Standard delivery");
        host.click("btn_proceed");

        fillBasicInfo();
        // an age too long for a number is refused, as a short one is
        host.type("et_beneficiary_age", "99999999999");
        assertFalse(host.view("btn_save_basic").isEnabled());
        host.type("et_beneficiary_age", "30");

        // the address screen's country list cannot be had: next asks for the country
        backend.stop();
        // Resets the toasts so the wait below sees only a toast raised after the backend stopped.
        ShadowToast.reset();
        host.click("btn_save_basic");
        awaitScreen(BasicInfoAddressFragment.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null, "the country list failed");
        host.click("btn_save_dialog_address");
        // Without a country list, the address screen asks for a country and province and does not
        // move on.
        assertEquals(getString(com.frontrowofficial.R.string.select_country_and_province), ShadowToast.getTextOfLatestToast());
        assertTrue(main().getCurrentFragment() instanceof BasicInfoAddressFragment);
    }

    @Test
    public void memberUpgradesWithAVoucherWithoutChoosingAnUpline() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        choosePackage("btn_upgrade_package", "Gold", "Gold Kit");
        redeemVoucher("PKV0000000000002");
        chooseShipping("Personal pick");
        host.click("btn_proceed");
        awaitScreen(CheckoutFragment.class);
        host.click("btn_pay");
        // the upgrade done, the app goes home; the server holds the member's new package
        await(() -> main().getCurrentFragment() instanceof HomeFragment && main().getSupportFragmentManager().getBackStackEntryCount() == 0,
                "home after the upgrade");
        JsonObject info = callServer("getBusinessInfo", "{\"UniqueNo\":\"" + MEMBER + "\"}").getAsJsonObject("body");
        assertEquals("Gold", info.getAsJsonObject("currentMemberShipType").get("package").getAsString());
        // No upline was chosen for the upgrade, so the server keeps the member's existing upline.
        assertEquals("FR10000", info.getAsJsonObject("uplineInfo").get("accountNumber").getAsString());
    }

    @Test
    public void aVoucherOfAnotherPackageOrAWrongOtpIsRefused() {
        signIn(MEMBER, MEMBER_PASSWORD);
        choosePackage("btn_upgrade_package", "Gold", "Gold Kit");
        awaitScreen(PackageVoucherRedeemFragment.class);
        host.type("edt_voucher_code", "PKV0000000000001");
        host.click("btn_apply");
        await(() -> host.view("txt_error") != null && text("txt_error").contains("Bronze"), "the voucher of another package refused");

        EnterOTPDialog otp = applyVoucher("PKV0000000000002");
        String right = backend.lastOtp("PKV0000000000002", "voucher");
        // Adds one modulo 1000000 and zero-pads to six digits, so the value always differs from
        // the right OTP: "012345" becomes "012346", and "999999" becomes "000000".
        otp.pinField.setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1000000));
        otp.btnVerify.performClick();
        await(() -> host.current().getString(com.frontrowofficial.R.string.wrong_otp).equals(ShadowToast.getTextOfLatestToast()),
                "the wrong OTP refused");
        host.settle(500);
        // After the wrong OTP the voucher screen stays current.
        assertTrue(main().getCurrentFragment() instanceof PackageVoucherRedeemFragment);
    }

    @Test
    public void anotherAccountsPackageWithoutVoucherEndsUnpaidAtTheGateway() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        choosePackage("cardview_package", "Bronze", "Bronze Starter Kit");
        chooseOption("Daniel Tan (FR10001)");
        // a member picks the upline in the own tree
        await(() -> host.screenText().contains("Erin Chua"), "the tree");
        // The upline is picked by tapping a node in the member's own tree and confirming it as
        // upline.
        TreeTest.tapNode(host, "Erin Chua");
        chooseOption(host.current().getString(com.frontrowofficial.R.string.select_as_upline_r));
        awaitScreen(PackageVoucherRedeemFragment.class);
        host.click("btn_dont_have_voucher");
        chooseShipping("Personal pick");
        host.click("btn_proceed");
        awaitScreen(CheckoutFragment.class);
        host.click("btn_pay");

        // the payment module: the wallet signs in and pays; the gateway captures nothing
        await(() -> host.current() instanceof FenreniaPaymentActivity, "the payment module");
        await("section_login");
        host.type("numberEditText", "91234567");
        host.select("numberCodeSpinner", 1);
        host.type("edt_password", "wallet123");
        host.type("edt_totp", "246810");
        host.click("btn_login");
        await(() -> host.view("button_pay") != null && host.view("button_pay").isEnabled(), "the payment screen");
        assertEquals("300.00", text("title_total_payment"));
        host.click("button_pay");
        await(() -> host.current() instanceof MainActivity, "back in the app");
        awaitScreen(CheckoutFragment.class);

        // The newest order is the package, and it is still unpaid.
        JsonObject order = callServer("myOrderList", "{\"UniqueNo\":\"" + MEMBER + "\"}").getAsJsonArray("body").get(0).getAsJsonObject();
        assertEquals("package", order.get("purchaseType").getAsString());
        assertFalse("unpaid", order.get("paymentdone").getAsBoolean());
        // The right side under that upline still reports success, so no account was placed.
        assertTrue("no account placed", callServer("checkingPair",
                "{\"DRUniqueNo\":\"FR10001\",\"UplineUniqueNo\":\"FR10006\",\"Relation\":\"R\"}").get("success").getAsBoolean());
    }

    private String getString(int id) {
        return host.current().getString(id);
    }
}
