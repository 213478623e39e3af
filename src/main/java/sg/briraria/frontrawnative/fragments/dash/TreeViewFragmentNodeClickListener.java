package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeView;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TreeViewFragmentNodeClickListener implements FRTreeView.OnNodeClickListener {
    public final TreeViewFragment fragment;

    public TreeViewFragmentNodeClickListener(TreeViewFragment treeViewFragment) {
        this.fragment = treeViewFragment;
    }

    @Override
    public final boolean onNodeClick(View view, String nodeId, boolean expand) {
        TreeViewFragment treeViewFragment = this.fragment;
        String rootUniqueNo = treeViewFragment.rootUniqueNo;
        if (!expand) {
            if (!nodeId.equals(rootUniqueNo) && !PreferencesUtils.getLoginData().userUniqueId.equals(nodeId)) {
                treeViewFragment.showTeamUplineWarningDilog(treeViewFragment.getContext(), "", nodeId);
            }
            if (treeViewFragment.stackedNodes.size() > 1) {
                int size = treeViewFragment.stackedNodes.size() - 1;
                while (true) {
                    if (size <= 0) {
                        break;
                    } else if (treeViewFragment.stackedNodes.get(size).equals(nodeId)) {
                        break;
                    } else if (treeViewFragment.stackedNodes.size() > 1) {
                        List<String> list = treeViewFragment.stackedNodes;
                        list.remove(list.size() - 1);
                    }
                    --size;
                }
            }
            // A node the loop left on top is not stacked twice.
            if (!treeViewFragment.stackedNodes.get(treeViewFragment.stackedNodes.size() - 1).equals(nodeId))
                treeViewFragment.stackedNodes.add(nodeId);
            treeViewFragment.loadInfo();
            return true;
        } else if (!nodeId.equals(rootUniqueNo)) {
            treeViewFragment.expandOnClickNodes(treeViewFragment.stackedNodes.get(treeViewFragment.stackedNodes.size() - 1));
            return true;
        } else {
            treeViewFragment.expandOnClickNodes(nodeId);
            return true;
        }
    }
}
