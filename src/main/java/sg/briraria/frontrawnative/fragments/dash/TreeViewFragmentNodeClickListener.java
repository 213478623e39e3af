/*
 * Handles taps on team-tree nodes. A plain tap navigates by trimming or extending the fragment's
 * stackedNodes list and reloading. An expand tap only expands nodes around the current view. The
 * code expects stackedNodes to hold at least one entry.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeView;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TreeViewFragmentNodeClickListener implements FRTreeView.OnNodeClickListener {
    public final TreeViewFragment fragment;

    public TreeViewFragmentNodeClickListener(TreeViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNodeClick(View view, String nodeId, boolean expand) {
        String rootUniqueNo = fragment.rootUniqueNo;
        if (!expand) {
            // A warning dialog appears for any node that is neither the tree root nor the
            // logged-in user.
            if (!nodeId.equals(rootUniqueNo) && !PreferencesUtils.getLoginData().userUniqueId.equals(nodeId)) {
                fragment.showTeamUplineWarningDilog(fragment.getContext(), "", nodeId);
            }
            // Pops entries from the top until the tapped node is on top, keeping index 0. For
            // example, with [root, A, B, C], tapping B removes C and stops at B. Tapping an
            // unstacked D with [root, A, B] removes B and A, leaving [root].
            if (fragment.stackedNodes.size() > 1) {
                int size = fragment.stackedNodes.size() - 1;
                while (true) {
                    if (size <= 0) {
                        break;
                    } else if (fragment.stackedNodes.get(size).equals(nodeId)) {
                        break;
                    } else if (fragment.stackedNodes.size() > 1) {
                        List<String> list = fragment.stackedNodes;
                        list.remove(list.size() - 1);
                    }
                    --size;
                }
            }
            // A node the loop left on top is not stacked twice.
            if (!fragment.stackedNodes.get(fragment.stackedNodes.size() - 1).equals(nodeId))
                fragment.stackedNodes.add(nodeId);
            fragment.loadInfo();
            return true;
        } else if (!nodeId.equals(rootUniqueNo)) {
            fragment.expandOnClickNodes(fragment.stackedNodes.get(fragment.stackedNodes.size() - 1));
            return true;
        } else {
            fragment.expandOnClickNodes(nodeId);
            return true;
        }
    }
}
