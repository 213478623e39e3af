/*
 * Turns on swipe-to-remove for both horizontal directions and turns off drag reordering.
 * Subclasses decide in onSwiped what a swipe does.
 */
package sg.briraria.frontrawnative.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe left or right to remove a row; subclasses handle onSwiped.
 */
public abstract class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    public final Context context;

    public RecyclerItemTouchHelper(Context context) {
        // A drag value of 0 means no drag directions, so rows cannot be picked up and moved.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Never reports a move, which keeps row order unchanged even if a drag were started.
        return false;
    }
}
