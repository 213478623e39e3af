package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.frontrowofficial.R;

/**
 * Same top-border behaviour as VerticalRecyclerView. The observer fires for any scroll in the
 * window's view tree, so it reads this view's own scroll position.
 */
public class VerticalScrollView extends ScrollView {

    public boolean isScrolled = false;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (getScrollY() > 0) {
                    // The background changes only when crossing between top and scrolled.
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
