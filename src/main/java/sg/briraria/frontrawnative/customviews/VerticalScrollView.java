package sg.briraria.frontrawnative.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.frontrowofficial.R;

/**
 * Same top-border behaviour as VerticalRecyclerView. The observer fires for any scroll in the
 * window's view tree, so it reads this view's own scroll position. The listener is on the window's
 * observer only while this view is attached to it.
 */
public class VerticalScrollView extends ScrollView {

    public boolean isScrolled = false;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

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

        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }
}
