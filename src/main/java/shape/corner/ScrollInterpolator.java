/*
 * Tracks how much of a view is visible inside a ScrollView and reports it through a callback as a
 * value from 0 to 1. Once the listener is registered on a ViewTreeObserver, every scroll change
 * recomputes the value from window positions and invalidates the view when the value is updated. A
 * fully visible view gives 1, a view cut off at either edge gives its visible fraction, and a view
 * wholly out of sight gives 0.
 */
package shape.corner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class ScrollInterpolator {
    public ScrollView scrollView;
    public InterpolationCallback callback;
    public View view;
    /**
     * Reused buffers for getLocationInWindow, so a scroll event allocates no arrays.
     */
    public final int[] scrollLocation = new int[2];
    public final int[] childLocation = new int[2];
    public final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    updateInterpolation();
                }
            };

    public ScrollInterpolator(
            View view, InterpolationCallback callback, ScrollView scrollView
    ) {
        this.view = view;
        this.callback = callback;
        this.scrollView = scrollView;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setCallback(InterpolationCallback callback) {
        this.callback = callback;
    }

    public void registerScrollListener(@NonNull ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(scrollListener);
    }

    /**
     * Must receive the same observer used to register; otherwise the listener stays attached and
     * keeps updating.
     */
    public void unregisterScrollListener(@NonNull ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener);
    }

    public void updateInterpolation() {
        ScrollView scrollView = this.scrollView;
        // With no scroll view set nothing happens; otherwise both view and callback must be
        // non-null.
        if (scrollView == null) {
            return;
        }
        if (scrollView.getChildCount() == 0) {
            throw new IllegalStateException(
                    "Scroll bar must contain a child to calculate interpolation."
            );
        }
        scrollView.getLocationInWindow(scrollLocation);
        scrollView.getChildAt(0).getLocationInWindow(childLocation);
        // getTop is relative to the view's parent, so this is the view's top within the visible
        // scroll area when that parent is the scroll view's first child.
        int viewTop = view.getTop() - scrollLocation[1] + childLocation[1];
        int viewHeight = view.getHeight();
        int scrollViewHeight = scrollView.getHeight();
        // Cut off at the top: height 200 and top -50 give -50/200 + 1 = 0.75. A zero height yields
        // negative infinity, which is clamped to 0.
        if (viewTop < 0) {
            callback.setInterpolation(
                    Math.max(0.0f, Math.min(1.0f, (float) viewTop / viewHeight + 1.0f)));
            view.invalidate();
        } else {
            int viewBottom = viewTop + viewHeight;
            // Cut off at the bottom: scroll height 1000, top 900 and height 200 give an overflow
            // of 100, so 1 - 100/200 = 0.5.
            if (viewBottom > scrollViewHeight) {
                callback.setInterpolation(
                        Math.max(
                                0.0f,
                                Math.min(1.0f, 1.0f - (float) (viewBottom - scrollViewHeight)
                                        / viewHeight)));
                view.invalidate();
            } else if (callback.getInterpolation() != 1.0f) {
                callback.setInterpolation(1.0f);
                view.invalidate();
            }
        }
    }
}
