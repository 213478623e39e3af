package sg.briraria.frontrawnative.fragments.dash;

public final class TreeViewFragmentScrollRunnable implements Runnable {
    public final TreeViewFragment fragment;
    public final int width;

    public TreeViewFragmentScrollRunnable(TreeViewFragment treeViewFragment, int i) {
        this.fragment = treeViewFragment;
        this.width = i;
    }

    @Override
    public final void run() {
        TreeViewFragment treeViewFragment = this.fragment;
        // Center the root node horizontally
        treeViewFragment.horizontalScrollView.scrollTo(treeViewFragment.frTreeView.getRootNodeXPos() - (this.width / 2), 0);
    }
}
