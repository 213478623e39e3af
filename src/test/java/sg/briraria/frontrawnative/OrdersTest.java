/*
 * Checks the member's order history and nearby stores, both loaded in pages of ten, and a page
 * request retried after a failure. The tests expect 12 rows in each list, so pageTo sees 10 and
 * then 12. The failure tests stop the backend during paging and wait for the unable-to-load toast.
 * They then start a server on the same port that takes over the old one's private store by
 * reflection, so data and session survive, and scroll again.
 */
package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.frontrowofficial.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.adapters.OrderDetailProductListAdapter;
import sg.briraria.frontrawnative.api.responses.nearbystores.NearbyStoresData;
import sg.briraria.frontrawnative.fragments.dash.MyOrdersFragment;
import sg.briraria.frontrawnative.fragments.dash.NearbyStoreFragment;
import sg.briraria.frontrawnative.fragments.dash.OrderDetailFragment;

/** D10 (issue 14): my orders paged with an order's detail; nearby stores of the member's country, paged. */
public class OrdersTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Signs the member in and taps this row of the business screen. */
    private void fromBusiness(String row) {
        signIn(MEMBER, MEMBER_PASSWORD);
        await("btn_business");
        host.click("btn_business");
        await(row);
        host.click(row);
    }

    /** Scrolls the list down until it holds count rows; one more scroll past the end adds none. */
    private void pageTo(RecyclerView list, int count) {
        // Needs exactly 10 rows first and the full count after one more scroll; the extra scroll
        // and 500 ms settle then check that no further rows arrive.
        await(() -> list.getAdapter().getItemCount() == 10, "the first page of 10");
        list.scrollBy(0, 20000);
        await(() -> list.getAdapter().getItemCount() == count, "the next page");
        list.scrollBy(0, 20000);
        host.settle(500);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void memberPagesThroughOrdersAndOpensOneWhoseDetailMatchesTheServer() {
        fromBusiness("txt_my_orders");
        await(() -> main().getCurrentFragment() instanceof MyOrdersFragment, "my orders");
        MyOrdersFragment orders = (MyOrdersFragment) main().getCurrentFragment();
        pageTo(orders.rvOrders, 12);
        assertEquals("INV1001", orders.adapter.orders.get(0).getInvoiceNo());
        assertEquals("INV1012", orders.adapter.orders.get(11).getInvoiceNo());

        // Scrolls to position 11 first because findViewHolderForAdapterPosition returns null for
        // rows not bound to a view.
        orders.rvOrders.scrollToPosition(11);
        host.settle(200);
        orders.rvOrders.findViewHolderForAdapterPosition(11).itemView.performClick();
        await(() -> main().getCurrentFragment() instanceof OrderDetailFragment, "the order detail");
        await(() -> host.view("txt_invoice") != null && text("txt_invoice").equals("INV1012"), "the detail of INV1012");
        // INV1012 on the server: 4 x Green Tea Blend at 12.00, picked up in person.
        assertEquals("1012", text("txt_id_conformation"));
        assertEquals("Product details", text("txt_purchase_type_conformation"));
        // 4 × 12.00 = 48.00, and pick-up has no shipping charge.
        assertEquals("48.00", text("txt_amount_conformation"));
        assertEquals("0.00", text("txt_shipping_charge"));
        assertEquals("Personal pick-up", text("txt_shipping_type_conformation"));
        // For pick-up, no address or voucher view is found on the detail screen.
        assertNull(host.view("txt_shipping_adddress_conformation"));
        assertNull(host.view("txt_voucher_value"));
        OrderDetailProductListAdapter lines = ((OrderDetailFragment) main().getCurrentFragment()).adapter;
        assertEquals(1, lines.productList.size());
        assertEquals("Green Tea Blend", lines.productList.get(0).getProductName());
        assertEquals(4, lines.productList.get(0).getQuantity());
    }

    /** The stopped backend answers again on its port: the same server, its data and the app's session. */
    private void backendAgain(int port) throws Exception {
        // The private store field is copied from the stopped server to the new one, and the
        // backend field is replaced so later calls in the test reach the new server.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        BackendServer again = BackendServer.start(port);
        store.set(again, store.get(backend));
        backend = again;
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainByTheNextScroll() throws Exception {
        fromBusiness("txt_my_orders");
        await(() -> main().getCurrentFragment() instanceof MyOrdersFragment, "my orders");
        MyOrdersFragment orders = (MyOrdersFragment) main().getCurrentFragment();
        await(() -> orders.adapter.getItemCount() == 10, "the first page of 10");
        int port = backend.port();
        backend.stop();
        orders.rvOrders.scrollBy(0, 20000);
        await(() -> main().getString(R.string.unable_to_load_data).equals(ShadowToast.getTextOfLatestToast()),
                "the page refused");
        backendAgain(port);
        // Scrolling up and back down gives the list a fresh end-of-list event, which must ask
        // again for the page that failed.
        orders.rvOrders.scrollBy(0, -100);
        orders.rvOrders.scrollBy(0, 20000);
        await(() -> orders.adapter.getItemCount() == 12, "the next page");
    }

    @Test
    public void nearbyStoresListTheStoresOfTheMembersCountryPaged() {
        fromBusiness("txt_nearby_stores");
        await(() -> main().getCurrentFragment() instanceof NearbyStoreFragment, "nearby stores");
        NearbyStoreFragment stores = (NearbyStoreFragment) main().getCurrentFragment();
        pageTo(stores.rvNearbyStore, 12);
        // Every row must be in the member's country, and a branch of another country must not
        // appear.
        for (NearbyStoresData store : stores.adapter.stores) {
            assertEquals("Singapore", store.getCountry());
            assertFalse("Makati".equals(store.getBranch()));
        }
        assertEquals("Orchard", stores.adapter.stores.get(0).getBranch());
        // The activity's progress view must be hidden once paging is done.
        assertEquals(View.GONE, main().progress.getVisibility());
    }

    @Test
    public void aStorePageThatFailedToLoadIsAskedForAgainOnTheNextScroll() throws Exception {
        fromBusiness("txt_nearby_stores");
        await(() -> main().getCurrentFragment() instanceof NearbyStoreFragment, "nearby stores");
        RecyclerView list = ((NearbyStoreFragment) main().getCurrentFragment()).rvNearbyStore;
        await(() -> list.getAdapter().getItemCount() == 10, "the first page of 10");
        int port = backend.port();
        backend.stop();
        list.scrollBy(0, 20000);
        await(() -> main().getString(R.string.unable_to_load_data).equals(ShadowToast.getTextOfLatestToast()), "the failed page");
        backendAgain(port);
        list.scrollBy(0, -100);
        list.scrollBy(0, 20000);
        await(() -> list.getAdapter().getItemCount() == 12, "the next page");
    }
}
