/*
 * Steps one level up in the team tree. It drops the top of the node stack and reloads, and it
 * always clears the search box.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.List;

public final class TreeViewFragmentBackClickListener implements View.OnClickListener {
    public final TreeViewFragment fragment;

    public TreeViewFragmentBackClickListener(TreeViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The first entry is never removed, so at the top level no reload happens. The search text
        // is still cleared and the pop view state refreshed.
        if (fragment.stackedNodes.size() > 1) {
            List<String> list = fragment.stackedNodes;
            list.remove(list.size() - 1);
            fragment.loadInfo();
        }
        fragment.edtSearch.setText("");
        fragment.updateTreePopViewStat();
    }
}
