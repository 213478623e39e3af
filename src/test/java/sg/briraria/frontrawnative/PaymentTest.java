package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrenia.payment.FenreniaPaymentActivity;
import com.fenrenia.payment.LoginSession;
import com.google.gson.JsonObject;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.fragments.dash.PurchaseConformationFragment;

/** P1 the payment module (issue 19), started by a member's product order or GC order that the gateway pays, or without an order (the wallet). */
public class PaymentTest extends AppTestBase {

    /** The paid setting and the module's session (it lives as long as the app's process) end with the test. */
    @After
    public void resetPayment() {
        GatewayServer.paid = false;
        LoginSession.loginSession = null;
        Locale.setDefault(Locale.US);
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

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** A member buys one product for pick-up, nothing from the wallet: Pay opens the payment module. */
    private void orderAndOpenThePayment() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_products");
        View[] row = new View[1];
        await(() -> {
            RecyclerView list = (RecyclerView) host.view("rv_products");
            for (int i = 0; list != null && i < list.getChildCount(); i++)
                if (withText(list.getChildAt(i), "Omega Plus") != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        }, "Omega Plus in the product list");
        row[0].performClick();
        await(() -> host.view("btn_add_to_cart") != null && host.view("btn_add_to_cart").isEnabled(), "the product info");
        host.click("btn_add_to_cart");
        host.click("btn_cart");
        await("btn_proceed");
        host.click("btn_proceed");
        await(() -> withText(host.view("rg_shipping_type"), "Personal pick") != null, "the shipping choices");
        withText(host.view("rg_shipping_type"), "Personal pick").performClick();
        host.click("btn_proceed");
        await("btn_pay");
        host.click("btn_pay");
        await(() -> host.current() instanceof FenreniaPaymentActivity, "the payment module");
    }

    /** The wallet sign-in: +65 and the phone number, the password and the authenticator code. */
    private void walletSignIn(String password, boolean remember) {
        await("section_login");
        host.type("numberEditText", "91234567");
        host.select("numberCodeSpinner", 1);
        host.type("edt_password", password);
        host.type("edt_totp", "246810");
        if (remember) host.click("check_remember");
        host.click("btn_login");
    }

    private void awaitPaymentScreen() {
        await(() -> host.view("button_pay") != null && host.view("button_pay").isEnabled(), "the payment screen");
    }

    private JsonObject lastOrder() throws Exception {
        return callServer("myOrderList", "{\"UniqueNo\":\"" + MEMBER + "\"}").getAsJsonArray("body").get(0).getAsJsonObject();
    }

    @Test
    public void walletSignInShowsBalanceAndFeeAndAnUnpaidPaymentEndsNotPaid() throws Exception {
        orderAndOpenThePayment();
        walletSignIn("wrong-password", false);
        await(() -> "Wrong phone number, password or code".equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        assertNull("no payment screen", host.view("button_pay"));

        walletSignIn("wallet123", true);
        awaitPaymentScreen();
        assertEquals("40.00", text("title_total_payment"));
        assertTrue(text("txt_available_balance"), text("txt_available_balance").contains("800.00"));
        assertTrue(text("txt_fee_amount"), text("txt_fee_amount").contains("0.60"));

        host.click("button_pay");
        await(() -> host.current() instanceof MainActivity, "back in the app");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Payment not captured"), "the app saying not paid");
        assertFalse(lastOrder().get("paymentdone").getAsBoolean());

        // paying again: the remembered wallet session skips the sign-in
        host.click("btn_pay");
        await(() -> host.current() instanceof FenreniaPaymentActivity, "the payment module again");
        awaitPaymentScreen();
    }

    @Test
    public void aPaidCaptureIsRecordedAsPaidAndConfirmed() throws Exception {
        GatewayServer.paid = true;
        orderAndOpenThePayment();
        // on a phone whose language writes decimal commas: the balance check and the capture
        // still send amounts the gateway reads
        Locale.setDefault(Locale.GERMANY);
        walletSignIn("wallet123", false);
        awaitPaymentScreen();
        host.click("button_pay");
        await(() -> host.current() instanceof MainActivity
                && ((MainActivity) host.current()).getCurrentFragment() instanceof PurchaseConformationFragment, "the purchase confirmation");
        await("txt_payment_status_conformation");
        JsonObject order = lastOrder();
        assertTrue(order.get("paymentdone").getAsBoolean());
        assertEquals("SUCCESS", text("txt_payment_status_conformation"));
        assertEquals(order.get("invoiceNo").getAsString(), text("txt_invoice_no"));
    }

    /** The payment left (back) while the gateway has yet to answer the capture: the late answer is dropped and the app goes on. */
    @Test
    public void leavingThePaymentWhileTheCaptureIsUnderWayLeavesTheAppRunning() throws Exception {
        GatewayServer.paid = true;
        orderAndOpenThePayment();
        walletSignIn("wallet123", false);
        awaitPaymentScreen();
        synchronized (gateway) { // the gateway answers one call at a time: while held, it answers none
            host.view("button_pay").performClick();
            gateway.wait(1000); // lets the balance check alone be answered
            host.settle(300); // the capture goes out
            host.back(); // the progress
            host.back(); // the payment screen
        }
        await(() -> host.current() instanceof MainActivity, "back in the app");
        host.settle(1000); // the capture's answer comes
        assertTrue(host.current() instanceof MainActivity);
    }

    /** The wallet sign-in left before the gateway sends the countries, then opened with the gateway out of reach: the app goes on and says why no form comes. */
    @Test
    public void theWalletSignInLeftBeforeTheCountriesOrWithoutThemLeavesTheAppRunningAndSaysWhy() {
        signIn(MEMBER, MEMBER_PASSWORD);
        synchronized (gateway) {
            host.wallet();
            host.back();
        }
        host.settle(1000); // the countries come
        assertTrue(host.current() instanceof MainActivity);

        gateway.stop();
        host.wallet();
        await(() -> host.current().getString(com.fenrenia.payment.R.string.fenrenia_error_general).equals(ShadowToast.getTextOfLatestToast()), "the message");
    }

    /** Started without an order, as the module's caller may, it shows the wallet; log out forgets the session. */
    @Test
    public void withoutAnOrderTheModuleShowsTheWalletAndLogOutForgetsTheSession() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.wallet();
        await(() -> host.current() instanceof FenreniaPaymentActivity, "the payment module");
        walletSignIn("wallet123", true);
        await(() -> host.view("btn_logout") != null && text("txt_available_balance").equals("800.00"), "the wallet");
        assertTrue(text("txt_customer_name").length() > 0);
        assertTrue(LoginSession.getInstance(host.current()).isRememberMe());

        host.click("btn_logout");
        await("section_login");
        assertFalse(LoginSession.getInstance(host.current()).isRememberMe());
    }

    /** A GC order by voucher with delivery: the voucher pays the products, the gateway the delivery charge. */
    @Test
    public void theDeliveryChargeLeftByAGCVoucherIsPaidAtTheGateway() throws Exception {
        GatewayServer.paid = true;
        GCCart.clear();
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_gc_products");
        RecyclerView products = await("rv_gc_products");
        await(() -> products.getChildCount() > 1, "the GC products");
        products.getChildAt(1).performClick(); // Spa Voucher Set, 1000 GC
        await(() -> host.view("tv_product_name") != null && text("tv_product_name").length() > 0, "the GC product");
        host.click("btn_add_to_cart");
        host.back();
        ((MainActivity) host.current()).onGCCartScreenRequest();
        await("btn_proceed_payment");
        host.click("btn_proceed_payment");
        await(() -> withText(host.view("rg_shipping_type"), "Standard delivery") != null, "the shipping choices");
        withText(host.view("rg_shipping_type"), "Standard delivery").performClick();
        host.click("btn_proceed");
        await("rbtn_gc_voucher");
        host.click("rbtn_gc_voucher");
        await(() -> host.view("btn_proceed").isEnabled(), "the GC checkout");
        host.click("btn_proceed");
        host.type("txt_redeemed_gc", "GCV0000000000001");
        host.click("btn_confirm");
        await(() -> backend.lastOtp("GCV0000000000001", "voucher") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.frontrowofficial.R.id.pin_layout_dialog_otp) != null, "the OTP dialog");
        Dialog otp = ShadowDialog.getLatestDialog();
        ((TextView) otp.findViewById(com.frontrowofficial.R.id.pin_layout_dialog_otp)).setText(backend.lastOtp("GCV0000000000001", "voucher"));
        otp.findViewById(com.frontrowofficial.R.id.btn_save_dialog_otp).performClick();

        await(() -> host.current() instanceof FenreniaPaymentActivity, "the payment module");
        walletSignIn("wallet123", false);
        awaitPaymentScreen();
        assertEquals("10.00", text("title_total_payment"));
        host.click("button_pay");
        await(() -> host.current() instanceof MainActivity
                && ((MainActivity) host.current()).getCurrentFragment() instanceof PurchaseConformationFragment, "the purchase confirmation");
        assertTrue(lastOrder().get("paymentdone").getAsBoolean());
        assertTrue(GCCart.cartItems.isEmpty());
    }
}
