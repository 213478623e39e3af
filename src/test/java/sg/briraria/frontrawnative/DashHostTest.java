package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.frontrowofficial.R;

import org.junit.Test;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.fragments.dash.CartFragment;
import sg.briraria.frontrawnative.fragments.dash.GCProductListFragment;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.QRCodeFragment;
import sg.briraria.frontrawnative.fragments.dash.TermsConditionsFragment;
import sg.briraria.frontrawnative.fragments.dash.WishlistFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.LoginDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** D1 host (issue 8): the dashboard's first screen and its actions, DashCallback navigation with back, sign out. */
public class DashHostTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    private String title() {
        return ((TextView) host.view("txt_action_title")).getText().toString();
    }

    @Test
    public void memberOpensAScreenWithItsArgumentsAndBackReturnsHome() {
        signIn(MEMBER, MEMBER_PASSWORD);
        await("btn_share");
        assertTrue(main().getCurrentFragment() instanceof HomeFragment);
        assertEquals("Home", title());

        main().onTermsConditionRequest("Singapore", true);
        await(() -> main().getCurrentFragment() instanceof TermsConditionsFragment, "the terms screen");
        TermsConditionsFragment terms = (TermsConditionsFragment) main().getCurrentFragment();
        assertEquals("Singapore", terms.country);
        assertTrue(terms.isAgreeButtonRequired);
        await(() -> title().equals(terms.getTitle()), "the terms title");
        await("txt_back");

        host.back();
        await(() -> main().getCurrentFragment() instanceof HomeFragment, "home again");
        await(() -> title().equals("Home"), "the home title");
        assertNull(host.view("txt_back"));
    }

    private void awaitScreen(Class<?> type) {
        await(() -> type.isInstance(main().getCurrentFragment()), type.getSimpleName());
    }

    private LoginDialogFragment loginDialog() {
        for (Fragment f : main().getSupportFragmentManager().getFragments())
            if (f instanceof LoginDialogFragment) return (LoginDialogFragment) f;
        return null;
    }

    @Test
    public void memberHomeActionsOpenTheirScreens() {
        signIn(MEMBER, MEMBER_PASSWORD);
        String[] actions = {"btn_cart", "btn_wishlist", "btn_gc_products"};
        Class<?>[] screens = {CartFragment.class, WishlistFragment.class, GCProductListFragment.class};
        for (int i = 0; i < actions.length; i++) {
            await(actions[i]);
            host.click(actions[i]);
            awaitScreen(screens[i]);
            host.back();
            awaitScreen(HomeFragment.class);
        }
        await("btn_share");
        host.click("btn_share");
        assertFalse("scanning is for non-members", dialogText().contains(main().getString(R.string.scan_qr)));
        chooseOption(main().getString(R.string.share_profile_direct_referral));
        awaitScreen(QRCodeFragment.class);
    }

    @Test
    public void guestCartAsksToLogInAndLogInLeadsToSignIn() {
        host.launch();
        await("tv_skip");
        host.click("tv_skip");
        await("btn_business");
        host.click("btn_business");
        assertTrue("the business dashboard needs an account", loginDialog() != null);
        assertTrue(main().getCurrentFragment() instanceof HomeFragment);
        loginDialog().dismiss();
        host.settle(300);
        host.click("btn_cart");
        LoginDialogFragment dialog = loginDialog();
        assertTrue("the login dialog is shown", dialog != null);
        dialog.btnLogin.performClick();
        await(() -> host.current().getClass().getSimpleName().equals("AuthActivity"), "the sign-in host");
        await("btn_login");
    }

    @Test
    public void signOutClearsTheLoginAndReturnsToSignIn() {
        signIn(MEMBER, MEMBER_PASSWORD);
        await("btn_share");
        main().onSignOutRequested();
        await(() -> host.current().getClass().getSimpleName().equals("AuthActivity"), "the sign-in host");
        await("btn_login");
        assertNull(PreferencesUtils.getLoginData());
    }
}
