package sg.briraria.frontrawnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frontrowofficial.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import run.AppHost;
import sg.briraria.frontrawnative.activities.MainActivity;
import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeNode;
import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeNodeView;
import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeView;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.fragments.dash.BelieverDetailFragment;
import sg.briraria.frontrawnative.fragments.dash.HomeFragment;
import sg.briraria.frontrawnative.fragments.dash.PackageVoucherRedeemFragment;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragment;

/** D12 genealogy tree (issue 16): the tree, its node menu, search; chat search and starting a chat; believers' stories. */
public class TreeTest extends AppTestBase {

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    /** The tree on screen, as "name(left,right)" with "-" for an empty slot. */
    private String tree() {
        FRTreeView view = (FRTreeView) host.view("fr_tree_view");
        return view == null ? "" : tree(view.getRootNode());
    }

    private static String tree(FRTreeNode n) {
        if (n == null) return "";
        if (n.data.getChildId() == -999) return "-";
        String kids = tree(n.leftChild) + "," + tree(n.rightChild);
        return n.data.getChildName() + (kids.equals(",") ? "" : "(" + kids + ")");
    }

    private void awaitTree(String expected) {
        await(() -> tree().equals(expected), "the tree " + expected + ", shown " + tree());
    }

    /** Taps the node of this member. */
    static void tapNode(AppHost host, String name) {
        FRTreeNodeView node = findNode(host.view("fr_tree_view"), name);
        assertTrue("a node " + name, node != null);
        node.performClick();
        host.settle(300);
    }

    private static FRTreeNodeView findNode(View v, String name) {
        if (v instanceof FRTreeNodeView && name.equals(((FRTreeNodeView) v).getNode().data.getChildName()))
            return (FRTreeNodeView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                FRTreeNodeView found = findNode(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    private void tapFirstRow(String listId) {
        ((ViewGroup) host.view(listId)).getChildAt(0).performClick();
        host.settle(300);
    }

    private String string(int id) {
        return main().getString(id);
    }

    private void openTree() {
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_business");
        await("section_left");
        host.click("section_left");
        await(() -> main().getCurrentFragment() instanceof TreeViewFragment, "the tree screen");
    }

    private static final String TEAM = "Daniel Tan(Alice Ng(Carmen Reyes(Farid Aziz(-,-),-),David Goh(-,Gina Lopez(-,-))),"
            + "Bob Koh(Erin Chua(-,-),Daniel Tan 2(-,-)))";

    @Test
    public void treeShowsTheTeamAndShowDownlinesGoesBelowANode() {
        openTree();
        awaitTree(TEAM);

        tapNode(host, "Alice Ng");
        chooseOption(string(R.string.show_downlines));
        awaitTree("Alice Ng(Carmen Reyes(Farid Aziz(-,-),-),David Goh(-,Gina Lopez(-,-)))");
        host.click("button1"); // "you are now viewing the team of ..."

        host.click("btn_back");
        awaitTree(TEAM);

        tapNode(host, "Bob Koh");
        chooseOption(string(R.string.select_for_chat));
        assertEquals("never signed in to chat", string(R.string.chat_user_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsADownlineByUniqueNumber() {
        openTree();
        awaitTree(TEAM);
        host.type("edt_search", "FR");
        host.click("btn_search");
        assertEquals(string(R.string.minimum_three_characters_required), ShadowToast.getTextOfLatestToast());

        host.type("edt_search", "FR10005");
        host.click("btn_search");
        await(() -> host.view("rv_search_results") != null && host.screenText().contains("David Goh"), "the search result");
        tapFirstRow("rv_search_results");
        awaitTree("David Goh(-,Gina Lopez(-,-))");
    }

    @Test
    public void aFreeSideOffersUplineSelectionAndATakenOneDoesNot() {
        signIn(MEMBER, MEMBER_PASSWORD);
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.type = "package";
        purchase.referrer = MEMBER;
        main().showUplineSelectionFragment(purchase);
        awaitTree(TEAM);

        tapNode(host, "Carmen Reyes");
        chooseOption(string(R.string.select_as_upline_l));
        assertTrue(main().getCurrentFragment() instanceof TreeViewFragment);
        chooseOption(string(R.string.select_as_upline_r));
        await(() -> main().getCurrentFragment() instanceof PackageVoucherRedeemFragment, "the package purchase");
        PurchaseInfo chosen = (PurchaseInfo) main().getCurrentFragment().getArguments().getSerializable("purchaseInfo");
        assertEquals("FR10004", chosen.uplineUniqueNo);
        assertEquals("R", chosen.direction);
    }

    @Test
    public void believerStoryOnHomeOpensItsDetailAndBackToHome() {
        signIn(MEMBER, MEMBER_PASSWORD);
        await(() -> host.view("layout_believers") != null && ((ViewGroup) host.view("layout_believers")).getChildCount() > 0, "the stories");
        tapFirstRow("layout_believers");
        await(() -> main().getCurrentFragment() instanceof BelieverDetailFragment, "the story");
        await(() -> host.screenText().contains("We believe in healthy living."), "the story's text");
        host.click("btn_back_to_home_screen");
        await(() -> main().getCurrentFragment() instanceof HomeFragment, "home");
    }

    @Test
    public void chatSearchFindsARegisteredContactAndStartsTheChat() {
        signIn(NON_MEMBER, NON_MEMBER_PASSWORD);
        main().onSignOutRequested();
        host.settle(300);
        signIn(MEMBER, MEMBER_PASSWORD);
        host.click("btn_chat");
        await("edt_search");
        host.type("edt_search", "FR20001");
        host.click("btn_search");
        await(() -> host.screenText().contains("Hannah Lee"), "the contact found");
        tapFirstRow("rv_search_results");
        await(() -> host.current().getClass().getSimpleName().equals("MessageListActivity"), "the message screen");
        assertEquals("Hannah Lee", ((TextView) host.view("stub_recipient_name")).getText().toString());
    }
}
