/*
 * Decides whether touches on an ad view should be intercepted instead of reaching the view. On a
 * down event it checks three things: the root view is visible enough, the touch falls inside a
 * collected visible rectangle, and the exposure filter does not block it. During moves, a jump
 * larger than the touch slop plus 50 px is rejected. The rootView must be set through setRootView
 * before any of the view-based checks apply.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TouchVisibilityChecker implements TouchInterceptor {
    public int screenWidth;
    public int screenHeight;
    public float downX;
    public float downY;
    public ViewGroup rootView;
    public ExposureFilter exposureFilter;
    public int touchSlop;
    public int minVisiblePercent;
    public boolean moveEnabled;
    public boolean blocked;
    public int checkMode;
    public int visibleMode;
    /**
     * A reused buffer for the root view's global visible rect. isTouchInVisibleRect refills it on
     * each check.
     */
    public Rect visibleRect;
    public List<Rect> visibleRects;

    public TouchVisibilityChecker(Context context) {
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.downX = 0.0f;
        this.downY = 0.0f;
        this.minVisiblePercent = 0;
        this.moveEnabled = false;
        this.blocked = false;
        // 0 disables the rectangle check. 1 enables it. Any other value is treated like 0, and
        // every touch passes.
        this.checkMode = 0;
        this.visibleMode = 0;
        this.visibleRect = new Rect();
        this.visibleRects = new ArrayList();
        initScreenSize(context);
    }

    public void setVisibleMode(int i) {
        this.visibleMode = i;
    }

    public void markBlocked() {
        this.blocked = true;
    }

    public void setMinVisiblePercent(int i) {
        this.minVisiblePercent = i;
    }

    public final void initScreenSize(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setCheckMode(int i) {
        this.checkMode = i;
    }

    public boolean isTouchInVisibleRect(MotionEvent motionEvent) {
        // Touch coordinates are relative to the root view, while the collected rects are global.
        // So each touch is shifted by the root's global left and top. For example, a root at (0,
        // 200) and a touch at (50, 30) are tested as the point (50, 230).
        if (!(this.rootView == null || this.checkMode == 0)) {
            this.rootView.getGlobalVisibleRect(this.visibleRect);
            if (this.checkMode == 1) {
                // Child rects are gathered again on each check so they match the current layout.
                this.visibleRects.clear();
                collectVisibleRects(this.rootView);
                for (Rect next : this.visibleRects) {
                    if (next.contains((int) (motionEvent.getX() + this.visibleRect.left), (int) (motionEvent.getY() + this.visibleRect.top))) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public void setRootView(View view) {
        // The cast throws ClassCastException if the view is not a ViewGroup.
        this.rootView = (ViewGroup) view;
    }

    @Override
    public boolean handleTouch(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean shouldIntercept(MotionEvent motionEvent) {
        // Once markBlocked has been called, every event is intercepted for the rest of this
        // object's life.
        if (this.blocked) {
            return true;
        }
        // Action 0 is MotionEvent.ACTION_DOWN. A touch is vetted only at its start, so a gesture
        // that passes at down is not checked again for visibility.
        if (motionEvent.getAction() == 0) {
            boolean visibleEnough = isVisibleEnough();
            boolean inVisibleRect = isTouchInVisibleRect(motionEvent);
            if (!visibleEnough || !inVisibleRect) {
                return true;
            }
        }
        if (this.exposureFilter != null && motionEvent.getAction() == 0 && this.exposureFilter.isBlocked()) {
            return true;
        }
        switch (motionEvent.getAction()) {
            case 0:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                break;
            // Action 2 is ACTION_MOVE. The reference point moves with each event, so the limit
            // applies to the step between two move events, not to the total drag. For example,
            // with a slop of 24, a single step longer than 74 px is intercepted.
            case 2:
                if (this.moveEnabled) {
                    float x = motionEvent.getX() - this.downX;
                    float y = motionEvent.getY() - this.downY;
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    if (Math.abs(x) > ((float) (this.touchSlop + 50)) || Math.abs(y) > ((float) (this.touchSlop + 50))) {
                        return true;
                    }
                    break;
                }
                break;
        }
        return false;
    }

    public final void collectVisibleRects(ViewGroup viewGroup) {
        // A view is recorded only if it is more than 100 px narrower than the screen. On a 1080 px
        // screen, a 1000 px view (difference 80) is skipped, while a 900 px view (difference 180)
        // is added. Near-full-width containers therefore do not cover the whole area.
        if (this.screenWidth - viewGroup.getMeasuredWidth() > 100) {
            Rect rect = new Rect();
            viewGroup.getGlobalVisibleRect(rect);
            this.visibleRects.add(rect);
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                // Nested ViewGroups recurse, so each one faces the width test at the top of its
                // own call.
                collectVisibleRects((ViewGroup) viewGroup.getChildAt(i));
            } else if (this.screenWidth - viewGroup.getChildAt(i).getMeasuredWidth() > 100) {
                Rect rect2 = new Rect();
                viewGroup.getChildAt(i).getGlobalVisibleRect(rect2);
                this.visibleRects.add(rect2);
            }
        }
    }

    public void setExposureFilter(List<ExposureRule> list) {
        // A null or empty list leaves any earlier filter in place instead of clearing it.
        if (list != null && list.size() > 0) {
            this.exposureFilter = new ExposureFilter(list);
        }
    }

    public void setMoveEnabled(boolean z) {
        this.moveEnabled = z;
    }

    @Override
    public boolean isVisibleEnough() {
        // A percent of 0 turns the check off. A missing root view also passes.
        if (this.minVisiblePercent == 0 || this.rootView == null) {
            return true;
        }
        if (this.rootView.getMeasuredHeight() == 0 || this.rootView.getMeasuredWidth() == 0) {
            return false;
        }
        Rect rect = new Rect();
        this.rootView.getGlobalVisibleRect(rect);
        // The visible rect must lie fully within the screen, and each side must be visible by at
        // least the given percent of the measured size. For example, a 400x300 view at 50% with
        // only 140 px of its height visible fails, because 140*100 = 14000 is less than 300*50 =
        // 15000.
        if (rect.top < 0 || rect.bottom > this.screenHeight || rect.left < 0 || rect.right > this.screenWidth || rect.width() == 0 || rect.height() == 0 || rect.width() * 100 < this.rootView.getMeasuredWidth() * this.minVisiblePercent || rect.height() * 100 < this.rootView.getMeasuredHeight() * this.minVisiblePercent) {
            return false;
        }
        return true;
    }
}
