/*
 * Lays out a binary genealogy tree in a ConstraintLayout, with one FRTreeNodeView per node and
 * coloured connector lines. setRootNode clears every view and calls addChildren, which recurses in
 * order: left subtree, then this node's horizontal constraint, then right subtree, then the node
 * view and its lines are added. A shared list of ids for nodes already placed feeds a Barrier, so
 * each node starts after every node placed before it, which spreads the nodes left to right in
 * in-order sequence. Each node sits vertically below its parent's view. Clicking a node builds a
 * menu from the member's data and the tree fragment's state, and shows it in a dialog.
 */
package sg.briraria.frontrawnative.customviews.frtreeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;
import sg.briraria.frontrawnative.entities.MenuOption;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragment;
import sg.briraria.frontrawnative.fragments.dash.TreeViewFragmentNodeClickListener;
import sg.briraria.frontrawnative.fragments.dash.dialogs.ConnectionMenuOptionDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;
import sg.briraria.frontrawnative.utils.StringUtils;

public class FRTreeView extends ConstraintLayout {

    public FRTreeNode rootNode;
    public FRTreeNodeView rootNodeView;

    /**
     * Raw pixel values put straight into LayoutParams: the gap above each node and the thickness
     * of every connector line.
     */
    public int marginTop = 40;
    public int lineWidth = 8;
    /**
     * Lines to a right child use this grey, and lines to a left child use lineColorLeft.
     */
    public int lineColorRight = Color.parseColor("#515151");
    public int lineColorLeft = Color.parseColor("#FF0000");

    /**
     * The node click handler casts this to TreeViewFragmentNodeClickListener to reach its
     * fragment, so it must be that type when a node is clicked.
     */
    public OnNodeClickListener onNodeClickListener;

    /**
     * Layout building never reads this flag; only its setter and getter use it.
     */
    public boolean isExpanded = false;

    //region Constructor

    public FRTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // rootNode is still null during construction, so addChildren returns at once and the tree
        // is built when setRootNode is called.
        removeAllViews();
        removeAllViewsInLayout();

        ArrayList<Integer> list = new ArrayList<>();
        addChildren(this, list, rootNode, true);
    }

    //endregion

    //region Internal Methods

    public final FRTreeNodeView addChildren(ViewGroup parent, List<Integer> excludeId, FRTreeNode node, boolean isRoot) {
        // A null node or null data ends the recursion; nothing is added to the layout or to
        // excludeId, and the caller gets null.
        if (null == node || null == node.data) {
            return null;
        }

        // A fresh id lets constraints, barriers and connector lines refer to this node view.
        int idNodeView = View.generateViewId();

        // The relation type sets the line colour and whether the first placed node is pinned to
        // the start edge; the check ignores case, so "LEFT" counts as left.
        boolean isLeft = "left".equalsIgnoreCase(node.data.getRelationType());

        // node view
        LayoutParams nodeParam = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        FRTreeNodeView nodeView = new FRTreeNodeView(getContext());
        nodeView.setId(idNodeView);
        nodeView.setNode(node);
        nodeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks do nothing until a listener is set.
                if (null != onNodeClickListener) {
                    // the tree fragment's listener opens the menu for the clicked member
                    TreeViewFragment fragment = ((TreeViewFragmentNodeClickListener) onNodeClickListener).fragment;
                    GenealogyTreeData data = node.data;
                    // A menu opens only for a node with a valid name, or any node while the
                    // fragment's purchaseInfo is set, and never for the -999 placeholder.
                    if ((StringUtils.isValidText(data.getChildName()) || null != fragment.purchaseInfo)
                            && data.getChildId() != -999) {
                        ArrayList<MenuOption> options = new ArrayList<>();
                        // The fragment keeps the clicked member in selectedChild, and the dialog
                        // also gets it as selectedContact.
                        fragment.selectedChild = data;

                        // When purchaseInfo is set, the menu offers picking this member as left or
                        // right upline plus showing downlines; otherwise it offers chat,
                        // downlines, and left and right QR codes.
                        if (null != fragment.purchaseInfo) {
                            MenuOption uplineLeft = new MenuOption(0, fragment.getString(R.string.select_as_upline_l), true);
                            uplineLeft.object = data;
                            options.add(uplineLeft);
                            MenuOption uplineRight = new MenuOption(0, fragment.getString(R.string.select_as_upline_r), true);
                            uplineRight.object = data;
                            options.add(uplineRight);
                            MenuOption downlines = new MenuOption(1, fragment.getString(R.string.show_downlines), true);
                            downlines.object = data;
                            options.add(downlines);

                            // The available-node code decides what is enabled. "R" enables right
                            // upline and downlines, "L" enables left upline and downlines, and "N"
                            // enables only downlines. Any other code enables both uplines but not
                            // downlines, and null disables all three.
                            if (null != data.getAvailableNode()) {
                                switch (data.getAvailableNode()) {
                                    case "R":
                                        uplineLeft.enabled = false;
                                        uplineRight.enabled = true;
                                        downlines.enabled = true;
                                        break;
                                    case "L":
                                        uplineLeft.enabled = true;
                                        uplineRight.enabled = false;
                                        downlines.enabled = true;
                                        break;
                                    case "N":
                                        uplineLeft.enabled = false;
                                        uplineRight.enabled = false;
                                        downlines.enabled = true;
                                        break;
                                    default:
                                        uplineLeft.enabled = true;
                                        uplineRight.enabled = true;
                                        downlines.enabled = false;
                                }

                            } else {
                                uplineLeft.enabled = false;
                                uplineRight.enabled = false;
                                downlines.enabled = false;
                            }

                            // The logged-in user's own node has no downlines option; the match is
                            // on unique id against account number.
                            if (PreferencesUtils.getLoginData().userUniqueId.equals(data.getAccountNo())) {
                                options.remove(downlines);
                            }

                        } else {
                            // Chat is offered for every member except the logged-in user, matched
                            // by email.
                            if (!PreferencesUtils.getLoginData().email.equals(data.getEmail())) {
                                MenuOption chat = new MenuOption(2, fragment.getString(R.string.select_for_chat), true);
                                chat.object = data;
                                chat.enabled = true;
                                options.add(chat);
                            }
                            MenuOption downlines = new MenuOption(1, fragment.getString(R.string.show_downlines), true);
                            downlines.object = data;
                            options.add(downlines);
                            MenuOption qrLeft = new MenuOption(4, fragment.getString(R.string.generate_qr_code_l), true);
                            qrLeft.object = data;
                            options.add(qrLeft);
                            MenuOption qrRight = new MenuOption(5, fragment.getString(R.string.generate_qr_code_r), true);
                            qrRight.object = data;
                            options.add(qrRight);

                            if (null != data.getAvailableNode()) {
                                // In this menu "B" enables both QR options and disables downlines,
                                // any unlisted code does the reverse, and null disables all three.
                                switch (data.getAvailableNode()) {
                                    case "R":
                                        qrLeft.enabled = false;
                                        qrRight.enabled = true;
                                        downlines.enabled = true;
                                        break;
                                    case "L":
                                        qrLeft.enabled = true;
                                        qrRight.enabled = false;
                                        downlines.enabled = true;
                                        break;
                                    case "B":
                                        qrLeft.enabled = true;
                                        qrRight.enabled = true;
                                        downlines.enabled = false;
                                        break;
                                    default:
                                        qrLeft.enabled = false;
                                        qrRight.enabled = false;
                                        downlines.enabled = true;
                                }

                            } else {
                                qrLeft.enabled = false;
                                qrRight.enabled = false;
                                downlines.enabled = false;
                            }

                            if (PreferencesUtils.getLoginData().userUniqueId.equals(data.getAccountNo())) {
                                options.remove(downlines);
                            }
                        }

                        // Choices go back to the fragment as listener; the dialog has no cancel
                        // button but is cancelable.
                        ConnectionMenuOptionDialogFragment.Builder builder = new ConnectionMenuOptionDialogFragment.Builder(fragment.getActivity());
                        builder.selectedContact = data;
                        builder.menuOptions = options;
                        builder.listener = fragment;
                        builder.hasCancelButton = false;

                        ConnectionMenuOptionDialogFragment dialog = new ConnectionMenuOptionDialogFragment();
                        dialog.builder = builder;
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                }
            }
        });

        // The root view is kept for getRootNodeXPos and pinned to the top of this layout, while
        // other nodes sit below their parent node's view.
        if (isRoot) {
            // if it is root
            rootNodeView = nodeView;
            nodeParam.topToTop = getId();

        } else {
            nodeParam.topToBottom = parent.getId();
        }

        nodeParam.topMargin = marginTop;

        // treat left child first
        addChildren(nodeView, excludeId, node.leftChild, false);

        // align node to center
        nodeParam.horizontalBias = 0.5f;

        // For example, with root R and left child A, A is placed first with an empty list, so R
        // gets a barrier over A and starts after it. R's right child then gets a barrier over both
        // A and R.
        if (!excludeId.isEmpty()) {
            // generate barrier
            int barrierId = View.generateViewId();
            // Each positioned node gets its own Barrier at the END edge of every view referenced
            // so far.
            Barrier barrier = new Barrier(getContext());
            barrier.setId(barrierId);
            barrier.setType(Barrier.END);
            addView(barrier);

            int[] ids = new int[excludeId.size()];
            int i = 0;
            for (Integer id : excludeId) {
                ids[i] = id;
                i++;
            }
            barrier.setReferencedIds(ids);

            // The node's start edge follows the barrier directly, with no margin.
            nodeParam.startToStart = ConstraintLayout.LayoutParams.UNSET;
            nodeParam.startToEnd = barrierId;
            nodeParam.leftMargin = 0;

        } else if (isLeft) {
            nodeParam.startToStart = getId();
            nodeParam.leftMargin = 0;
        }

        // This id is added after the left subtree and before the right, so the list grows in
        // in-order sequence.
        excludeId.add(idNodeView);

        // right
        addChildren(nodeView, excludeId, node.rightChild, false);

        // Node views are added to this layout directly, not to the parent node view, which is used
        // only for its id.
        addView(nodeView, nodeParam);

        // The root has no parent node to connect to, so it gets no lines.
        if (isRoot) return nodeView;

        // generate ids for the horizontal & vertical line views
        int leftLineId = View.generateViewId();
        // leftLineId is for the horizontal line and rightLineId is for the vertical line, for left
        // and right children alike.
        int rightLineId = View.generateViewId();

        // horizontal line
        View horizontalLine = generateLineView(leftLineId, isLeft);
        LayoutParams lineParam;

        // A left child's horizontal line runs from its vertical line to the parent's start edge,
        // and a right child's line runs from the parent's end edge to its vertical line. Both are
        // centred vertically on the parent.
        if (isLeft) {
            lineParam = new LayoutParams(0, lineWidth);
            lineParam.endToStart = parent.getId();
            lineParam.startToStart = rightLineId;
            lineParam.topToTop = parent.getId();
            lineParam.bottomToBottom = parent.getId();

        } else {
            lineParam = new LayoutParams(0, lineWidth);
            lineParam.startToEnd = parent.getId();
            lineParam.endToStart = rightLineId;
            lineParam.topToTop = parent.getId();
            lineParam.bottomToBottom = parent.getId();
        }

        addView(horizontalLine, lineParam);

        // vertical line
        View verticalLine = generateLineView(rightLineId, isLeft);
        // The vertical line is centred on the child node and runs from the top of the horizontal
        // line down to the child's top edge.
        lineParam = new LayoutParams(lineWidth, 0);
        lineParam.startToStart = idNodeView;
        lineParam.endToEnd = idNodeView;
        lineParam.topToTop = leftLineId;
        lineParam.bottomToTop = idNodeView;

        addView(verticalLine, lineParam);

        return nodeView;
    }

    /**
     * Returns a plain coloured View whose size comes from the LayoutParams the caller adds it
     * with.
     */
    public final View generateLineView(int id, boolean isLeft) {
        View view = new View(getContext());
        view.setId(id);
        view.setBackgroundColor(isLeft ? lineColorLeft : lineColorRight);

        return view;
    }

    //endregion

    //region Setter

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setOnNodeClickListener(OnNodeClickListener onNodeClickListener) {
        this.onNodeClickListener = onNodeClickListener;
    }

    public void setRootNode(FRTreeNode rootNode) {
        this.rootNode = rootNode;

        // Clears old nodes, lines and barriers so the new tree is built from scratch.
        removeAllViews();
        removeAllViewsInLayout();

        // A new id list is made for each build, because addChildren appends to it.
        ArrayList<Integer> list = new ArrayList<>();
        addChildren(this, list, this.rootNode, true);
    }

    //endregion

    //region Getter

    public boolean getExpanded() {
        return isExpanded;
    }

    public FRTreeNode getRootNode() {
        return rootNode;
    }

    public int getRootNodeXPos() {
        if (null != rootNodeView) {
            // Returns the horizontal centre of the root node in this layout's coordinates, so x
            // 100 with width 60 gives 130. It returns 0 if no root view has been built.
            return (int) rootNodeView.getX() + (rootNodeView.getWidth() / 2);
        } else {
            return 0;
        }
    }

    //endregion

    //region Listener

    public interface OnNodeClickListener {
        boolean onNodeClick(View view, String nodeId, boolean expand);
    }

    //endregion
}
