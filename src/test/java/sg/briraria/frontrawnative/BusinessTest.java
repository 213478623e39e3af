package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;
import sg.briraria.frontrawnative.fragments.dash.AccountListFragment;
import sg.briraria.frontrawnative.fragments.dash.BusinessFragment;
import sg.briraria.frontrawnative.fragments.dash.EarningWalletBalanceFragment;
import sg.briraria.frontrawnative.fragments.dash.GCSummaryFragment;
import sg.briraria.frontrawnative.fragments.dash.GenerateCashOrGCVoucherFragment;
import sg.briraria.frontrawnative.fragments.dash.MyOrdersFragment;
import sg.briraria.frontrawnative.fragments.dash.NearbyStoreFragment;
import sg.briraria.frontrawnative.fragments.dash.SubPackageFragment;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragment;
import sg.briraria.frontrawnative.utils.StringUtils;

/** D4 business dashboard, D5 supplementary accounts (issue 9). */
public class BusinessTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The server's own answer to op for the signed-in user, read beside the app. */
    private JsonElement server(String op, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + op).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", APIHelper._token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().get("body");
        }
    }

    private BusinessFragment openBusiness(String user, String password) {
        signIn(user, password);
        host.click("btn_business");
        await(() -> main().getCurrentFragment() instanceof BusinessFragment, "the business dashboard");
        return (BusinessFragment) main().getCurrentFragment();
    }

    private void awaitMemberInfo() {
        await(() -> host.view("txt_acc_no_business") != null && text("txt_acc_no_business").length() > 0, "the business info");
    }

    private void awaitScreen(Class<?> type) {
        await(() -> type.isInstance(main().getCurrentFragment()), type.getSimpleName());
    }

    @Test
    public void memberDashboardShowsTheFiguresTheServerHolds() throws Exception {
        openBusiness(MEMBER, MEMBER_PASSWORD);
        awaitMemberInfo();
        JsonObject info = server("getBusinessInfo", "{\"UniqueNo\":\"" + MEMBER + "\"}").getAsJsonObject();
        assertEquals("Daniel Tan", text("txt_username_business"));
        assertEquals(MEMBER, text("txt_acc_no_business"));
        assertEquals(info.getAsJsonObject("currentMemberShipType").get("package").getAsString(), text("tv_user_membership"));
        assertEquals(StringUtils.getAmount(info.get("gcBalance").getAsDouble(), "GC"), text("txt_gc_balance"));
        assertEquals(StringUtils.getAmount(info.get("earningBalance").getAsDouble()), text("txt_earning_balance"));
        assertEquals("Grace Lim", text("txt_upline_name"));
        assertEquals("FR10000", text("txt_referrer_account_no"));
        assertEquals(info.get("leftChildrenCount").getAsString(), text("txt_left_no_business"));
        assertEquals(info.get("rightChildrenCount").getAsString(), text("txt_right_no_business"));
        assertTrue(text("txt_active_user_left_business").contains(info.get("leftActiveChildrenCount").getAsString()));
        assertTrue(text("txt_accounts_count").startsWith(info.get("totalAccounts").getAsString()));
        assertNull(host.view("section_anonymous"));
    }

    @Test
    public void nonMemberSeesTheNonMemberSection() {
        openBusiness(NON_MEMBER, NON_MEMBER_PASSWORD);
        await("section_anonymous");
        assertEquals(main().getString(R.string.msg_package_purchase), text("txt_login_msg"));
        assertNull(host.view("member_options"));
        assertTrue(host.view("txt_my_orders") != null);
    }

    @Test
    public void everyTileOpensItsScreen() {
        openBusiness(MEMBER, MEMBER_PASSWORD);
        awaitMemberInfo();
        String[] tiles = {"section_left", "section_right", "section_wallet", "section_gc", "txt_my_orders", "txt_nearby_stores"};
        Class<?>[] screens = {TreeViewFragment.class, TreeViewFragment.class, EarningWalletBalanceFragment.class,
                GCSummaryFragment.class, MyOrdersFragment.class, NearbyStoreFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            host.click(tiles[i]);
            awaitScreen(screens[i]);
            host.back();
            awaitScreen(BusinessFragment.class);
            awaitMemberInfo();
        }
        // my earnings: the vouchers one can make from them
        host.click("section_my_earnings");
        chooseOption(main().getString(R.string.gc_voucher));
        awaitScreen(GenerateCashOrGCVoucherFragment.class);
        host.back();
        awaitScreen(BusinessFragment.class);
        awaitMemberInfo();
        // the package card: a package to buy
        host.click("cardview_package");
        await(() -> dialogText().contains("Platinum"), "the package choice");
    }

    @Test
    public void businessInfoThatCannotBeLoadedOffersTryAgain() {
        signIn(MEMBER, MEMBER_PASSWORD);
        backend.stop();
        host.click("btn_business");
        await("button_try_again");
        assertNull(host.view("business_shimmer_view"));
    }

    @Test
    public void upgradeOffersOnlyTheHigherPackages() throws Exception {
        BusinessFragment business = openBusiness(MEMBER, MEMBER_PASSWORD);
        await("btn_upgrade_package");
        await(() -> !business.higherPackageList.isEmpty(), "the upgrade packages");
        String current = server("getBusinessInfo", "{}").getAsJsonObject().getAsJsonObject("currentMemberShipType").get("package").getAsString();
        List<String> higher = new ArrayList<>();
        boolean above = false;
        for (JsonElement p : server("getAllPackages", "{\"CountryId\":1}").getAsJsonArray()) {
            String name = p.getAsJsonObject().get("packageName").getAsString();
            if (above) higher.add(name);
            above |= name.equals(current);
        }
        assertFalse(higher.isEmpty());

        host.click("btn_upgrade_package");
        List<String> offered = new ArrayList<>(List.of(dialogText().split("\n")));
        offered.remove(main().getString(R.string.upgrade_package));
        offered.remove(main().getString(android.R.string.cancel));
        assertEquals(higher, offered);

        chooseOption(higher.get(0));
        awaitScreen(SubPackageFragment.class);
        SubPackageFragment sub = (SubPackageFragment) main().getCurrentFragment();
        assertEquals(higher.get(0), sub.selectedPackage.getPackageName());
        assertEquals("packageUpgrade", sub.purchaseType);
    }

    @Test
    public void accountsListShowsTheAccountsAndRefusesAFourth() throws Exception {
        openBusiness(MEMBER, MEMBER_PASSWORD);
        awaitMemberInfo();
        host.click("section_accounts");
        awaitScreen(AccountListFragment.class);
        JsonArray accounts = server("getBusinessInfo", "{}").getAsJsonObject().getAsJsonArray("lstsupplementaryInfo");
        RecyclerView list = await("list");
        await(() -> list.getChildCount() == accounts.size(), "the account rows");
        for (int i = 0; i < accounts.size(); i++)
            assertEquals(accounts.get(i).getAsJsonObject().get("supplymentryUniqueNo").getAsString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.txt_account_no)).getText().toString());

        // fewer than 3: another account starts with a package choice, then its sub-packages
        host.click("btn_add_more_accounts");
        await(() -> dialogText().contains("Bronze"), "the package choice");
        chooseOption("Bronze");
        awaitScreen(SubPackageFragment.class);
        assertEquals("Bronze", ((SubPackageFragment) main().getCurrentFragment()).selectedPackage.getPackageName());

        // three accounts: no fourth
        host.back();
        awaitScreen(AccountListFragment.class);
        List<SupplementaryAccount> three = new ArrayList<>(((AccountListFragment) main().getCurrentFragment()).supplementaryAccountList);
        while (three.size() < 3) three.add(three.get(0));
        main().onViewAccountsRequested(three);
        await(() -> ((RecyclerView) host.view("list")).getChildCount() == 3, "three rows");
        host.click("btn_add_more_accounts");
        assertEquals(main().getString(R.string.u_have_maximun_no_of_acc), ShadowToast.getTextOfLatestToast());
        assertTrue(main().getCurrentFragment() instanceof AccountListFragment);
        assertEquals("", dialogText());
    }
}
