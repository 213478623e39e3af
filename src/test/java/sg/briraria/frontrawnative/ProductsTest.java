/*
 * Drives the product screens through the app's UI and checks each result against the test server:
 * cart edits and removals reach the server's cart, an order paid entirely from the wallet is
 * confirmed and then listed in my orders, and a wishlist mark survives a restart. Rows are found
 * by their visible text: withText searches a view tree depth-first, and row polls a RecyclerView
 * until one of its children matches. cartLine reads the server's cart through callServer, so a tap
 * can be awaited until the server agrees. Each test signs in first, then moves through the screens
 * in the order the app needs: product list, product info, cart, shipping, payment.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.entities.WishList;
import sg.briraria.frontrawnative.fragments.dash.CartFragment;
import sg.briraria.frontrawnative.fragments.dash.MyOrdersFragment;
import sg.briraria.frontrawnative.fragments.dash.ProductInfoFragment;
import sg.briraria.frontrawnative.fragments.dash.PurchaseConformationFragment;
import sg.briraria.frontrawnative.fragments.dash.WishlistFragment;

/** D2 products and wishlist, D3 cart and product purchase (issue 17). */
public class ProductsTest extends AppTestBase {

    /**
     * Throws ClassCastException if any activity other than MainActivity is in front, so use it
     * only while the dashboard is shown.
     */
    private MainActivity main() {
        return (MainActivity) host.current();
    }

    /**
     * Depth-first; returns the first TextView whose text contains the string, or null. It matches
     * substrings, so "Vita C" would also match a row showing "Vita C 1000".
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The row of the list that shows this text. */
    private View row(String listId, String text) {
        // A one-element array lets the lambda hand the row back, because a captured local variable
        // cannot be reassigned.
        View[] found = new View[1];
        await(() -> {
            RecyclerView list = (RecyclerView) host.view(listId);
            // Only children currently laid out are scanned, and the list is null until its screen
            // is shown. If several rows match, the last one wins.
            for (int i = 0; list != null && i < list.getChildCount(); i++)
                if (withText(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
            return found[0] != null;
        }, "a row " + text + " in " + listId);
        return found[0];
    }

    /** From the product list: opens the product and adds it to the cart in this quantity. */
    private void addToCart(String product, int quantity) {
        row("rv_products", product).performClick();
        await(() -> host.view("btn_add_to_cart") != null && host.view("btn_add_to_cart").isEnabled(), "the product info");
        // The field gets one less than wanted before btn_increase is tapped; for 3 it types "2".
        // The assertion below checks that the server holds exactly the asked quantity.
        host.type("edt_quantity", String.valueOf(quantity - 1));
        host.click("btn_increase");
        host.click("btn_add_to_cart");
        // The product is only counted as added once the server's cart lists it, not when the
        // button is tapped.
        await(() -> cartLine(product) != null, product + " in the server's cart");
        assertEquals(quantity, cartLine(product).get("quantity").getAsInt());
    }

    private JsonObject cartLine(String product) {
        try {
            // Reads body.cartList and returns the first line whose productName equals the name
            // exactly; returns null when there is no such line.
            JsonArray lines = callServer("getCartProducts", "{}").getAsJsonObject("body").getAsJsonArray("cartList");
            for (int i = 0; i < lines.size(); i++)
                if (product.equals(lines.get(i).getAsJsonObject().get("productName").getAsString()))
                    return lines.get(i).getAsJsonObject();
            return null;
        } catch (Exception e) {
            // A failed server call becomes a test failure, so cartLine needs no throws clause and
            // can be used inside the await conditions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void cartChangesAndRemovalsReachTheServer() throws Exception {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_products");
        addToCart("Omega Plus", 3);
        // Back returns to the product list, so the second addToCart can find its row there.
        host.back();
        addToCart("Vita C 1000", 2);

        host.click("btn_cart");
        await(() -> main().getCurrentFragment() instanceof CartFragment, "the cart");
        // Omega Plus was added as 3, so one increment must show 4 on the server.
        row("rv_cart_products", "Omega Plus").findViewById(com.frontrowofficial.R.id.btn_increment).performClick();
        await(() -> cartLine("Omega Plus").get("quantity").getAsInt() == 4, "quantity 4 on the server");
        row("rv_cart_products", "Vita C 1000").findViewById(com.frontrowofficial.R.id.btn_remove_item).performClick();
        await(() -> cartLine("Vita C 1000") == null, "the line removed on the server");
        // the cart shows the server's lines again
        await(() -> ((RecyclerView) host.view("rv_cart_products")).getChildCount() == 1, "one line in the cart");
        // The cart screen must show the server's quantity. A count taken only from the tap would
        // not prove the reload.
        assertEquals("4", ((TextView) row("rv_cart_products", "Omega Plus")
                .findViewById(com.frontrowofficial.R.id.txt_quantity)).getText().toString());
        assertEquals(1, callServer("getCartProducts", "{}").getAsJsonObject("body").getAsJsonArray("cartList").size());
    }

    @Test
    public void productOrderPaidFromTheWalletIsConfirmedAndListedInMyOrders() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_products");
        addToCart("Green Tea Blend", 2);
        host.click("btn_cart");
        await("btn_proceed");
        host.click("btn_proceed");

        RadioGroup shipping = await("rg_shipping_type");
        await(() -> withText(shipping, "Personal pick") != null, "the shipping choices");
        withText(shipping, "Personal pick").performClick();
        host.click("btn_proceed");

        CheckBox wallet = await("chk_use_wallet");
        // The box is checked directly rather than clicked, so its state does not depend on its
        // current value.
        wallet.setChecked(true);
        host.click("btn_pay");
        // nothing is left to pay: no gateway, the "payment done" message, then the confirmation
        await(() -> main().getCurrentFragment() instanceof PurchaseConformationFragment, "the purchase confirmation");
        await("txt_invoice_no");
        String invoice = ((TextView) host.view("txt_invoice_no")).getText().toString();
        assertTrue(invoice, invoice.startsWith("INV"));
        assertEquals(getString(com.frontrowofficial.R.string.success),
                ((TextView) host.view("txt_payment_status_conformation")).getText().toString());

        host.click("btn_my_orders_conformation");
        await(() -> main().getCurrentFragment() instanceof MyOrdersFragment, "my orders");
        // The invoice shown on the confirmation must reappear in my orders, which ties the listed
        // order to this purchase.
        await(() -> host.screenText().contains(invoice), "the order " + invoice + " in my orders");
        assertTrue(host.screenText(), host.screenText().contains("product"));
    }

    @Test
    public void wishlistKeepsAToggledProductAcrossARestart() {
        // Signs in by hand rather than through signIn so that the remember-me switch can be turned
        // on. The relaunch below expects to reach the dashboard without signing in again.
        host.launch();
        await("btn_login");
        host.type("et_username", MEMBER);
        host.type("et_password", MEMBER_PASSWORD);
        host.click("switch_remember_me");
        host.click("btn_login");
        await("pin_layout");
        host.type("pin_layout", backend.lastOtp(MEMBER));
        host.click("button");
        await("btn_products");
        host.click("btn_products");
        row("rv_products", "Vita C 1000").performClick();
        CheckBox wish = await("chk_wishlist");
        await(wish::isEnabled, "the product info");
        // One click toggles the mark on this product, which starts out not wished for.
        wish.performClick();

        // the app is started again (a new process: nothing in memory)
        WishList.wishlistProducts.clear();
        // With the static list cleared, a box that is still checked after the relaunch cannot come
        // from what was held in memory.
        host.launch();
        await(() -> host.current() instanceof MainActivity && host.view("btn_wishlist") != null, "the dashboard again");
        host.click("btn_wishlist");
        await(() -> main().getCurrentFragment() instanceof WishlistFragment, "the wishlist");
        row("rv_wishlist", "Vita C 1000").performClick();
        await(() -> main().getCurrentFragment() instanceof ProductInfoFragment, "the product info");
        CheckBox again = await("chk_wishlist");
        await(again::isEnabled, "the product shown");
        assertTrue("still wished for", again.isChecked());
    }

    /**
     * Resolves the resource against whichever activity is in front.
     */
    private String getString(int id) {
        return host.current().getString(id);
    }
}
