package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

public final class TreeViewFragmentBackClickListener implements View.OnClickListener {
    public final TreeViewFragment fragment;

    public TreeViewFragmentBackClickListener(TreeViewFragment treeViewFragment) {
        this.fragment = treeViewFragment;
    }

    @Override
    public final void onClick(View view) {
        TreeViewFragment treeViewFragment = this.fragment;
        if (treeViewFragment.stackedNodes.size() > 1) {
            List<String> list = treeViewFragment.stackedNodes;
            list.remove(list.size() - 1);
            treeViewFragment.loadInfo();
        }
        treeViewFragment.edtSearch.setText("");
        treeViewFragment.updateTreePopViewStat();
    }
}
