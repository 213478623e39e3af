/*
 * Calls loadMoreItems when a downward scroll brings the last row of the list into view, unless a
 * page is already loading or the last page has been reached. Subclasses supply those three hooks.
 */
package sg.briraria.frontrawnative.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last row.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls count, and the isLoading guard stops the many scroll events of one
        // fling from requesting the same page again.
        if (dy <= 0 || isLoading() || isLastPage()) return;
        int visible = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        // For example, 5 visible rows starting at position 15 of 20 give 20 ≥ 20, so a load is
        // made; first is -1 when no row is laid out.
        if (first >= 0 && visible + first >= total)
            loadMoreItems();
    }

    public abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
