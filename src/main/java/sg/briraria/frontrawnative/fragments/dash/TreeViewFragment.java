package sg.briraria.frontrawnative.fragments.dash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import java.util.ArrayList;
import java.util.List;

import org.ixnoto.android.core.ChatManager;
import org.ixnoto.android.core.contacts.listeners.SearchUserListener;
import org.ixnoto.android.core.users.models.IChatUser;

import retrofit2.Call;
import sg.briraria.frontrawnative.adapters.SearchTreeAdapter;
import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.GenealogyTreeRequest;
import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;
import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeResponse;
import sg.briraria.frontrawnative.chatengine.ChatEngine;
import sg.briraria.frontrawnative.chatengine.response.ChatUserDetails;
import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeNode;
import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeView;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.entities.PurchaseInfo;
import sg.briraria.frontrawnative.entities.QR;
import sg.briraria.frontrawnative.listeners.MenuOptionListener;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * The genealogy tree below the last node of stackedNodes (the user first). A node's menu offers
 * upline selection (with the "purchaseInfo" argument) or chat, downlines and referral QRs.
 */
public class TreeViewFragment extends BaseDashFragment implements MenuOptionListener,
        SearchTreeAdapter.SearchResultListener, SearchUserListener {

    public List<String> stackedNodes = new ArrayList<>();
    public String rootUniqueNo;
    public PurchaseInfo purchaseInfo;
    public GenealogyTreeData selectedChild;

    public EditText edtSearch;
    public Button btnSearch, btnBack;
    public RecyclerView rvSearch;
    public HorizontalScrollView horizontalScrollView;
    public FRTreeView frTreeView;
    public SearchTreeAdapter searchAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_tree_view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tree_title);
    }

    @Override
    public void bindViews(View view) {
        edtSearch = view.findViewById(R.id.edt_search);
        btnSearch = view.findViewById(R.id.btn_search);
        btnBack = view.findViewById(R.id.btn_back);
        rvSearch = view.findViewById(R.id.rv_search_results);
        horizontalScrollView = view.findViewById(R.id.horizontal_scroll_view);
        frTreeView = view.findViewById(R.id.fr_tree_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null) {
            purchaseInfo = (PurchaseInfo) mArguments.getSerializable("purchaseInfo");
        }
        rootUniqueNo = PreferencesUtils.getLoginData().userUniqueId;
        stackedNodes.add(rootUniqueNo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        searchAdapter = new SearchTreeAdapter(this);
        rvSearch.setAdapter(searchAdapter);
        btnSearch.setOnClickListener(new TreeViewFragmentSearchClickListener(this));
        btnBack.setOnClickListener(new TreeViewFragmentBackClickListener(this));
        frTreeView.setOnNodeClickListener(new TreeViewFragmentNodeClickListener(this));
        updateTreePopViewStat();
        loadInfo();
    }

    /** Loads the tree below the last stacked node. */
    public void loadInfo() {
        showProgress();
        GenealogyTreeRequest request = new GenealogyTreeRequest();
        request.uniqueNo = stackedNodes.get(stackedNodes.size() - 1);
        request.requestedBy = rootUniqueNo;
        request.showCount = frTreeView.getExpanded() ? 5 : 3;
        request.setAccessToken(PreferencesUtils.getAccessToken());
        Call call = APIHelper.service.genealogyTree(APIHelper._token, request);
        call.enqueue(new ApiCallbackAdapter(new TreeLoadCallback(this)));
        apiRequests.add(new APIRequest(call));
    }

    /** Draws the tree: the master node is the root, children are linked by parentId. */
    public final void showTree(GenealogyTreeData[] data) {
        GenealogyTreeData root = null;
        for (GenealogyTreeData item : data) {
            if (item.isMasterNode())
                root = item;
        }
        if (root == null && data.length > 0)
            root = data[0];
        frTreeView.setRootNode(root == null ? null : buildNode(root, data, 0));
        horizontalScrollView.post(new TreeViewFragmentScrollRunnable(this, horizontalScrollView.getWidth()));
    }

    private FRTreeNode buildNode(GenealogyTreeData data, GenealogyTreeData[] all, int depth) {
        FRTreeNode node = new FRTreeNode(data);
        for (GenealogyTreeData child : all) {
            if (child != data && !child.isMasterNode() && child.getParentId() == data.getChildId() && depth < all.length) {
                if ("left".equalsIgnoreCase(child.getRelationType()))
                    node.leftChild = buildNode(child, all, depth + 1);
                else
                    node.rightChild = buildNode(child, all, depth + 1);
            }
        }
        // a free side (availableNode L, R or B) is drawn as an empty slot
        String free = data.getAvailableNode();
        if (node.leftChild == null && ("L".equals(free) || "B".equals(free)))
            node.leftChild = new FRTreeNode(emptySlot("left"));
        if (node.rightChild == null && ("R".equals(free) || "B".equals(free)))
            node.rightChild = new FRTreeNode(emptySlot("right"));
        return node;
    }

    private static GenealogyTreeData emptySlot(String relationType) {
        GenealogyTreeData empty = new GenealogyTreeData();
        empty.setChildId(-999);
        empty.setRelationType(relationType);
        return empty;
    }

    /** Back is offered only below the first node; search results show only when there are some. */
    public void updateTreePopViewStat() {
        btnBack.setEnabled(stackedNodes.size() > 1);
        rvSearch.setVisibility(searchAdapter.searchResultList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void expandOnClickNodes(String nodeId) {
        frTreeView.setExpanded(!frTreeView.getExpanded());
        loadInfo();
    }

    public void showTeamUplineWarningDilog(Context context, String title, String nodeId) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(getString(R.string.team_upline_warning, nodeId))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onMenuOptionSelected(MenuOption option) {
        GenealogyTreeData data = (GenealogyTreeData) option.object;
        if (data == null)
            return;
        switch (option.id) {
            case 0:
                purchaseInfo.uplineUniqueNo = data.getAccountNo();
                purchaseInfo.direction = getString(R.string.select_as_upline_l).equals(option.title) ? "L" : "R";
                callback.onReferralAndUplineSelected(purchaseInfo);
                break;
            case 1:
                new TreeViewFragmentNodeClickListener(this).onNodeClick(null, data.getAccountNo(), false);
                updateTreePopViewStat();
                break;
            case 2:
                ChatManager.getInstance().searchUser(data.getAccountNo(), this);
                break;
            case 4:
            case 5:
                QR qr = new QR();
                qr.qrType = "type_referral";
                qr.personName = PreferencesUtils.getLoginData().getFullName();
                qr.personImage = PreferencesUtils.getLoginData().dpUrl;
                qr.referrer = rootUniqueNo;
                qr.upline = data.getAccountNo();
                qr.uplineName = data.getChildName();
                qr.uplineDirection = option.id == 4 ? "L" : "R";
                qr.expiry = System.currentTimeMillis() + HomeFragment.QR_VALIDITY;
                callback.showFragment(QRCodeFragment.newInstance(qr), QRCodeFragment.class.getSimpleName());
                break;
        }
    }

    @Override
    public void onSearchResultSelected(GenealogyTreeData data) {
        searchAdapter.searchResultList.clear();
        searchAdapter.notifyDataSetChanged();
        new TreeViewFragmentNodeClickListener(this).onNodeClick(null, data.getAccountNo(), false);
        edtSearch.setText("");
        updateTreePopViewStat();
    }

    /** Chat users found for the chosen member: a chat opens with the first one. */
    @Override
    public void onFinished(List<IChatUser> users) {
        boolean started = false;
        if (!users.isEmpty()) {
            IChatUser user = users.get(0);
            started = ChatEngine.startChat(new ChatUserDetails(user.getId(), (String) user.getExtra().get("email"),
                    user.getFullName(), (String) user.getExtra().get("account_no")));
        }
        if (!started)
            showToast(R.string.chat_user_not_found);
    }

    @Override
    public void onError(Exception e) {
        showToast(R.string.chat_user_not_found);
        AppLogHelper.printStackTrace(e);
    }

    /**
     * Result of the tree request.
     */
    public static class TreeLoadCallback implements APICallback<GenealogyTreeResponse> {
        private final TreeViewFragment fragment;

        public TreeLoadCallback(TreeViewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallSuccess(GenealogyTreeResponse response) {
            fragment.hideProgress();
            if (response.success && response.data != null) {
                fragment.showTree(response.data);
            } else {
                fragment.handleGenericMessage(response);
            }
        }

        @Override
        public void onCallFailed(Throwable t) {
            fragment.hideProgress();
            fragment.showToast(R.string.unable_to_load_data);
            AppLogHelper.printStackTrace(t);
        }
    }
}
