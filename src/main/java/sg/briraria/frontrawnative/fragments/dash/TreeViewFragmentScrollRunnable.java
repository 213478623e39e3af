package sg.briraria.frontrawnative.fragments.dash;

/**
 * Scrolls the tree's horizontal container so the root node sits centred in a view of the given
 * width. It is a Runnable so it can run after layout has positioned the nodes.
 */
public final class TreeViewFragmentScrollRunnable implements Runnable {
    public final TreeViewFragment fragment;
    public final int width;

    public TreeViewFragmentScrollRunnable(TreeViewFragment fragment, int width) {
        this.fragment = fragment;
        this.width = width;
    }

    @Override
    public final void run() {
        // Center the root node horizontally
        fragment.horizontalScrollView.scrollTo(fragment.frTreeView.getRootNodeXPos() - (this.width / 2), 0);
    }
}
