package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.TermsConditionsFragment;
import sg.briraria.frontrawnative.fragments.dash.dialogs.LoginDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/** D1 host (issue 8): the dashboard's first screen, DashCallback navigation with back, sign out. */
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

    @Test
    public void guestCartAsksToLogInAndLogInLeadsToSignIn() {
        host.launch();
        await("tv_skip");
        host.click("tv_skip");
        await("btn_cart");
        host.click("btn_cart");
        LoginDialogFragment dialog = null;
        for (Fragment f : main().getSupportFragmentManager().getFragments())
            if (f instanceof LoginDialogFragment) dialog = (LoginDialogFragment) f;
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
