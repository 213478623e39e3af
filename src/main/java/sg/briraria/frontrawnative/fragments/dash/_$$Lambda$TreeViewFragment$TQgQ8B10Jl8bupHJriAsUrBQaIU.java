package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.customviews.frtreeview.FRTreeView;

/**
 * The tree fragment's node listener; FRTreeView reads the fragment from f$0.
 */
public final class _$$Lambda$TreeViewFragment$TQgQ8B10Jl8bupHJriAsUrBQaIU implements FRTreeView.OnNodeClickListener {
    public final TreeViewFragment f$0;

    public _$$Lambda$TreeViewFragment$TQgQ8B10Jl8bupHJriAsUrBQaIU(TreeViewFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public boolean onNodeClick(View view, String nodeId, boolean expand) {
        return new TreeViewFragmentNodeClickListener(f$0).onNodeClick(view, nodeId, expand);
    }
}
