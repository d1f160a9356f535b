/*
 * Measures how much of a view is hidden and accepts it only while less than half is hidden.
 * checkVisibility records the view's size and density, computes hiddenRatio, sets resultState when
 * the view is clipped (3) or hidden (4), and returns the isQualified verdict.
 */
package com.lenovo.sdk.adcore;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityChecker implements VisibilityCheck {
    public final int stateFull = 0;
    public final int stateClipped = 3;
    public final int stateHidden = 4;
    public float density;
    public float hiddenRatio;
    public int resultState;
    public int viewHeight;
    public int viewId;
    public int viewWidth;

    public boolean isQualified() {
        SdkLog.debug("\u81ea\u52a8\u68c0\u67e5 is qualify===>" + this.hiddenRatio);
        // The 0.5 bound is strict. A view exactly half hidden does not qualify.
        return ((double) this.hiddenRatio) < 0.5d;
    }

    public ViewVisibilityChecker() {
        this.resultState = 0;
        this.hiddenRatio = 0.0f;
    }

    @Override
    public boolean checkVisibility(View view) {
        if (view != null) {
            this.viewId = view.getId();
            this.density = view.getContext().getResources().getDisplayMetrics().density;
            this.viewWidth = view.getMeasuredWidth();
            this.viewHeight = view.getMeasuredHeight();
            // A value of 0 is View.VISIBLE. INVISIBLE and GONE views are scored as fully hidden.
            if (view.getVisibility() == 0) {
                this.hiddenRatio = 0.0f;
                view.getGlobalVisibleRect(new Rect());
                Rect rect = new Rect();
                if (this.viewWidth > 0 && this.viewHeight > 0) {
                    boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
                    boolean z = rect.bottom - rect.top >= view.getMeasuredHeight();
                    boolean z2 = rect.right - rect.left >= view.getMeasuredWidth();
                    // The view counts as fully shown only if its visible rect is at least as tall
                    // and wide as its measured size. In that case hiddenRatio stays 0.
                    if (globalVisibleRect && z && z2) {
                        return isQualified();
                    }
                    this.resultState = 3;
                    if (globalVisibleRect) {
                        // The hidden share is one minus the visible area divided by the measured
                        // area. For example, a 200x100 view showing 200x40 gives 1 - 8000/20000 =
                        // 0.6, which fails.
                        this.hiddenRatio = 1.0f - (((float) (rect.right - rect.left)) * ((float) (rect.bottom - rect.top))) / ((float) (this.viewWidth * this.viewHeight));
                        return isQualified();
                    }
                }
            } else {
                this.resultState = 4;
                this.hiddenRatio = 1.0f;
                return isQualified();
            }
        }
        // Reached for a null view, a zero-size view, or a view with no visible rect at all. Each
        // of these is scored as fully hidden and fails.
        this.resultState = 4;
        this.hiddenRatio = 1.0f;
        return isQualified();
    }
}
