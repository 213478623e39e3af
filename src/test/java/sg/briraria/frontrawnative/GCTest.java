/*
 * Covers gift-credit purchases: products added to the static GCCart, cart editing, checkout paid
 * from the GC balance with a PIN, or with a generated voucher and its OTP, the GC passbook and its
 * date range, and how screens behave when the backend stops. Each helper waits for views by id and
 * acts on whatever dialog Robolectric's ShadowDialog reports as latest, so the order of steps
 * matters. Balances and totals are read from the displayed text, so checks depend on formats such
 * as "1,500.00" and a " GC" suffix. OTPs are taken from the test backend's record.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.PurchaseConformationFragment;

/** D7 gift credits (issue 11): GC cart, checkout by balance + PIN or by voucher + OTP, passbook, GC vouchers. */
public class GCTest extends AppTestBase {

    /** The cart is static: a new run of the app starts with it empty. */
    @Before
    public void emptyCart() {
        // The cart lives in static state that would otherwise carry over between tests run in the
        // same JVM.
        GCCart.clear();
    }

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Waits for the view and clicks it. */
    private void tap(String id) {
        await(id);
        host.click(id);
    }

    private RecyclerView list(String id) {
        // Waits for at least one laid-out child; getChildCount counts attached views, not adapter
        // items.
        RecyclerView rv = await(id);
        await(() -> rv.getChildCount() > 0, "rows in " + id);
        return rv;
    }

    /** The GC balance the GC product list shows (read from the server). */
    private double gcBalance() {
        host.click("btn_gc_products");
        // The text ends with "GC" only once it has loaded; "12,500.00 GC" becomes 12500.00 after
        // the comma and suffix are stripped.
        await(() -> host.view("txt_gc_balance") != null && text("txt_gc_balance").endsWith("GC"), "the GC balance");
        return Double.parseDouble(text("txt_gc_balance").replace(",", "").replace(" GC", ""));
    }

    /** From the GC product list: opens the product of this row, adds it to the cart, comes back. */
    private void addProduct(int row) {
        // getChildAt indexes the attached child views, so the row must be on screen.
        list("rv_gc_products").getChildAt(row).performClick();
        await(() -> host.view("tv_product_name") != null && text("tv_product_name").length() > 0, "the product");
        host.click("btn_add_to_cart");
        // button1 is the platform id of an alert's positive button.
        host.click("button1"); // the "added to cart" alert
        host.back();
        await("rv_gc_products");
    }

    private View dialogView(String id) {
        // Resolves the id by name in the app's resources at run time; findViewById returns null if
        // the latest dialog has no such view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName()));
    }

    private static View withText(View v, String text) {
        // Needs the whole text to match exactly and returns the first hit depth-first;
        // PackageTest's version of this helper matches on a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** From the GC cart: checkout, personal pick-up, then the GC checkout with its balance loaded. */
    private void checkout() {
        host.click("btn_proceed_payment");
        ViewGroup options = await("rg_shipping_type");
        await(() -> options.getChildCount() > 0, "the shipping options");
        // Clicks every shipping option whose label starts with the personal pick-up string; if
        // none matches, nothing is selected.
        for (int i = 0; i < options.getChildCount(); i++)
            if (((TextView) options.getChildAt(i)).getText().toString().startsWith(main().getString(com.frontrowofficial.R.string.personal_pick_up)))
                options.getChildAt(i).performClick();
        host.click("btn_proceed");
        await("rgroup_pay_by");
        // Passes either when this checkout shows no balance view or when its balance text has
        // finished loading.
        await(() -> host.view("txt_gc_balance") == null || text("txt_gc_balance").endsWith("GC"), "the member's GC balance");
    }

    /** Pays the checkout by balance with this PIN; returns the failure alert's message, or null. */
    private String payByBalance(String pin) {
        // Proceeding opens the PIN dialog, which is filled and confirmed through its positive
        // button. After 1.5 s the latest dialog decides the result: if nothing is still showing,
        // the payment counts as accepted and null is returned. Otherwise the open alert's message
        // is returned and the alert is dismissed so later taps reach the screen.
        host.click("rbtn_gc_balance");
        host.click("btn_proceed");
        ((TextView) dialogView("edt_pin")).setText(pin);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(1500);
        Dialog alert = ShadowDialog.getLatestDialog();
        if (!alert.isShowing()) return null;
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.dismiss();
        return message;
    }

    @Test
    public void memberBuysTwoProductsByBalanceAndPinAndThePassbookListsIt() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        double before = gcBalance();
        addProduct(0); // Wellness Hamper, 500 GC
        addProduct(1); // Spa Voucher Set, 1000 GC
        main().layoutMenuItems.getChildAt(0).performClick(); // the cart icon
        RecyclerView cart = list("rv_cart");
        assertEquals(2, cart.getAdapter().getItemCount());
        // 500 + 1000 GC for the two products.
        assertTrue(text("txt_total_cart"), text("txt_total_cart").contains("1,500.00"));

        // The first row's quantity goes up by one and the second row is then swiped away. If the
        // cart keeps the order the products were added, 2 × 500 remains, which gives the 1,000.00
        // total checked below.
        cart.getChildAt(0).findViewById(com.frontrowofficial.R.id.btn_increment).performClick();
        host.settle(300);
        ItemTouchHelper helper = null;
        for (int i = 0; i < cart.getItemDecorationCount(); i++)
            if (cart.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) cart.getItemDecorationAt(i);
        // ItemTouchHelper has no getter for its callback, so the private mCallback field is read
        // by reflection and onSwiped is called directly instead of simulating a gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(cart.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        host.settle(300);
        assertEquals(1, GCCart.cartItems.size());
        assertTrue(text("txt_total_cart"), text("txt_total_cart").contains("1,000.00"));

        checkout();
        assertEquals(null, payByBalance("1234"));
        await(() -> main().getCurrentFragment() instanceof HomeFragment, "home after the purchase");
        assertTrue(GCCart.cartItems.isEmpty());
        // The balance must fall by exactly the 1000 GC paid; the 0.001 tolerance absorbs the
        // double parse.
        assertEquals(before - 1000, gcBalance(), 0.001);

        main().onGCSummaryRequest();
        tap("btn_gc_passbook");
        list("rv_gc_passbook");
        assertTrue(host.screenText(), host.screenText().contains("GC purchase"));

        // "<" moves the picker back one month, and days 1 and 2 form the range; the purchase falls
        // outside it, so the no-transactions view appears.
        host.click("txt_date_from_sales_match"); // a range in the month before: the purchase is not in it
        View picker = dialogView("date_range_picker");
        withText(picker, "<").performClick();
        withText(picker, "1").performClick();
        withText(picker, "2").performClick();
        dialogView("btn_select_dates").performClick();
        await("txt_no_trans_gc");
        assertFalse(host.screenText().contains("GC purchase"));
    }

    @Test
    public void wrongPinAndTooLowBalanceAreRefused() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_gc_products");
        addProduct(0); // 500 GC
        main().onGCCartScreenRequest();
        list("rv_cart");
        checkout();
        assertTrue(payByBalance("9999").contains("PIN"));

        // The supplementary account is found in the adapter by its number; setSelection then makes
        // the screen load that account's balance, which is below the 500 GC product.
        AdapterView<?> accounts = (AdapterView<?>) host.view("select_account");
        for (int i = 0; i < accounts.getCount(); i++)
            if ("FR10009".equals(((SupplementaryAccount) accounts.getItemAtPosition(i)).getSupplementaryUniqueNo()))
                accounts.setSelection(i); // a supplementary account with 300 GC
        await(() -> text("txt_gc_balance").equals("300.00 GC"), "the supplementary account's balance");
        assertTrue(payByBalance("1234").contains("Insufficient GC balance"));
        // A refused payment leaves the cart as it was.
        assertEquals(1, GCCart.cartItems.size());

        main().showCashVoucherFragment(); // a cash voucher above the phone's wallet
        await("et_amount");
        host.type("et_amount", "100000");
        assertFalse(host.view("btn_generate").isEnabled());
    }

    @Test
    public void aGCProductThatFailsToLoadOffersNoAddToCart() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_gc_products");
        RecyclerView products = list("rv_gc_products");
        // The product list has loaded, but the detail request that follows fails because the
        // backend is stopped.
        backend.stop();
        products.getChildAt(0).performClick();
        await("btn_add_to_cart");
        assertFalse(host.view("btn_add_to_cart").isEnabled());
    }

    @Test
    public void anAccountWhoseBalanceFailsToLoadCannotProceed() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_gc_products");
        addProduct(0);
        main().onGCCartScreenRequest();
        list("rv_cart");
        checkout();
        host.click("rbtn_gc_balance");
        assertTrue(host.view("btn_proceed").isEnabled());
        // With the backend stopped, choosing another account fails to load its balance, and
        // proceed must become disabled.
        backend.stop();
        host.select("select_account", 1);
        host.settle(1000);
        assertFalse(host.view("btn_proceed").isEnabled());
    }

    @Test
    public void aDateRangeThatFailsToLoadKeepsNoRowsOfTheRangeBefore() {
        signIn(MEMBER, MEMBER_PASSWORD);
        // The voucher is generated so that the passbook has rows before the failing range is
        // chosen.
        generateVoucher();
        ShadowDialog.getLatestDialog().dismiss(); // back on the GC summary
        tap("btn_gc_passbook");
        RecyclerView rows = list("rv_gc_passbook");
        backend.stop();
        host.click("txt_date_from_sales_match");
        View picker = dialogView("date_range_picker");
        withText(picker, "1").performClick();
        withText(picker, "2").performClick();
        dialogView("btn_select_dates").performClick();
        await("txt_no_trans_gc");
        // The adapter must be empty after the failure, so rows from the earlier range are not
        // kept.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** From home: the GC summary generates a voucher of 500 GC, shown in its dialog. */
    private void generateVoucher() {
        main().onGCSummaryRequest();
        tap("btn_gc_vouchers");
        host.type("et_amount", "500");
        host.click("btn_generate");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the voucher");
    }

    /** From home: one product in the cart and on to the GC checkout, then pays with the voucher. */
    private void payByVoucher(String voucher, String referral) {
        tap("btn_gc_products");
        addProduct(0); // 500 GC
        main().onGCCartScreenRequest();
        list("rv_cart");
        checkout();
        host.click("edt_referral");
        host.type("edt_dialog_text", referral);
        host.click("button1");
        host.click("rbtn_gc_voucher");
        host.click("btn_proceed");
        host.type("txt_redeemed_gc", voucher);
        host.click("btn_confirm");
    }

    @Test
    public void generatedGCVoucherPaysAReferencedOrderAfterItsOtpOnce() {
        signIn(MEMBER, MEMBER_PASSWORD);
        generateVoucher();
        // Takes the voucher code from the dialog message: "GCV" followed by word characters.
        Matcher m = Pattern.compile("GCV\\w+").matcher(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        assertTrue(m.find());
        String voucher = m.group();
        // Signs out and settles so the next signIn starts from the login screen.
        main().onSignOutRequested();
        host.settle(300);

        signIn(NON_MEMBER, NON_MEMBER_PASSWORD); // a non-member's order names its referrer
        // The non-member pays with the member's voucher and names the member as referrer.
        payByVoucher(voucher, MEMBER);
        // Waits until both the backend holds an OTP for this voucher and the OTP dialog shows.
        await(() -> backend.lastOtp(voucher, "voucher") != null && dialogView("pin_layout_dialog_otp") != null, "the OTP dialog");
        ((TextView) dialogView("pin_layout_dialog_otp")).setText(backend.lastOtp(voucher, "voucher"));
        dialogView("btn_save_dialog_otp").performClick();
        await(() -> main().getCurrentFragment() instanceof PurchaseConformationFragment, "the purchase confirmation");
        assertTrue(GCCart.cartItems.isEmpty());

        // A second order with the same voucher must be refused as already used.
        tap("btn_continue_shopping_conformation");
        payByVoucher(voucher, MEMBER);
        await(() -> host.view("txt_error") != null && text("txt_error").contains("already used"), "the used voucher refused");
    }
}
