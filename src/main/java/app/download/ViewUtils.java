/*
 * View helpers: a check that enough of a view is on screen, and rounded-corner clipping through an
 * outline.
 */
package app.download;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.DimenRes;

public class ViewUtils {
    public static boolean isVisibleEnough(View view) {
        boolean z = false;
        // A null or zero-sized view is never counted as visible.
        if (!(view == null || view.getWidth() == 0 || view.getHeight() == 0)) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                // The global visible rect is clipped to the display size, so parts that lie
                // off-screen do not count.
                rect.intersect(0, 0, view.getResources().getDisplayMetrics().widthPixels, view.getResources().getDisplayMetrics().heightPixels);
                // The view passes when its visible area is at least a third of its full area,
                // using integer division. For example, a 300x300 view needs 30000 px, and a
                // 300x100 visible strip exactly qualifies.
                if (rect.width() * rect.height() >= (view.getWidth() * view.getHeight()) / 3) {
                    z = true;
                }
            }
        }
        return z;
    }

    public static void clipRoundedCorners(View view, @DimenRes final int dimenRes) {
        if (view != null) {
            view.setOutlineProvider(new ViewOutlineProvider() {

                @Override
                public void getOutline(View view, Outline outline) {
                    if (view != null && outline != null) {
                        // The radius is read from the dimension resource and the bounds from the
                        // current size each time the outline is computed, so the corners follow
                        // resizes.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getContext().getResources().getDimension(dimenRes));
                    }
                }
            });
            // Without this, the outline would only shape shadows, and the content would not be
            // clipped to the rounded rectangle.
            view.setClipToOutline(true);
        }
    }
}
