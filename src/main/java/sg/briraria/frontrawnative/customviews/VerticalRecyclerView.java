/*
 * RecyclerView that shows a top border drawable once its content is scrolled away from the top,
 * and a transparent background once it is back at the top. A scroll listener reads the vertical
 * offset on each scroll state change, and isScrolled holds the last result, so the background
 * changes only on a transition.
 */
package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.frontrowofficial.R;

public class VerticalRecyclerView extends RecyclerView {

    public boolean isScrolled = false;

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This is checked on scroll state changes, such as a fling settling, not on every
                // scrolled pixel.
                if (computeVerticalScrollOffset() > 0) {
                    if (!isScrolled) {
                        setBackgroundResource(R.drawable.top_border_bg);
                    }
                    isScrolled = true;
                } else {
                    if (isScrolled) {
                        setBackgroundColor(Color.TRANSPARENT);
                    }
                    isScrolled = false;
                }
            }

        });
    }
}
