/*
 * Turns raw touch events into drag, pinch-scale and fling callbacks on a TransformListener.
 * onTouchEvent gives each event to a ScaleGestureDetector first and then to processTouchAction.
 * processTouchAction follows a single active pointer, starts a drag once movement reaches the
 * touch slop, and feeds a VelocityTracker so that a fling can be reported on lift. After every
 * event, the stored pointer index is worked out again from the active pointer id.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public TransformListener listener;
    /**
     * The threshold and the slop come from ViewConfiguration scaled for screen density: the
     * threshold is in pixels per second and the slop is in pixels.
     */
    public final float minimumFlingVelocity;
    public final float touchSlop;
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging;
    /**
     * The pointer id stays stable across events, but its index can change between events, so
     * activePointerIndex is refreshed at the end of processTouchAction.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;
    public final ScaleGestureDetector scaleDetector;
    /**
     * A tracker is obtained on ACTION_DOWN and recycled and set to null on ACTION_UP or
     * ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;

    public TouchGestureDetector(Context context, TransformListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            // The previous focus, reset in onScaleBegin, so the first onScale delta is measured
            // from where the pinch began.
            public float lastFocusX;
            public float lastFocusY = 0.0F;

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }

            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                float scaleFactor = scaleDetector.getScaleFactor();
                // Returning false for a NaN or infinite factor makes ScaleGestureDetector keep
                // accumulating rather than treat the step as consumed.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    // A negative factor is treated as handled but is not reported.
                    if (scaleFactor >= 0.0F) {
                        // The last two arguments give the focus shift since the previous reported
                        // step; for example, a focus moving from (100, 200) to (110, 195) passes
                        // dx 10 and dy -5.
                        TouchGestureDetector.this.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY(), scaleDetector.getFocusX() - lastFocusX, scaleDetector.getFocusY() - lastFocusY);
                        lastFocusX = scaleDetector.getFocusX();
                        lastFocusY = scaleDetector.getFocusY();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
                lastFocusX = scaleDetector.getFocusX();
                lastFocusY = scaleDetector.getFocusY();
                return true;
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * If the stored index does not fit this event, for example -1 from findPointerIndex, getX
     * throws and the first pointer's coordinate is used.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Every event reaches the scale detector, even during a drag. An IllegalArgumentException from
     * either stage is swallowed and the event is still reported as handled.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
            return processTouchAction(ev);
        } catch (IllegalArgumentException iae) {
            return true;
        }
    }

    public static final int INVALID_POINTER_ID = -1;

    private boolean processTouchAction(MotionEvent ev) {
        // The mask removes the pointer-index bits, so events from secondary pointers match their
        // base action.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                // dragging is reset only here, so after ACTION_UP or ACTION_CANCEL isDragging
                // keeps its last value until the next down.
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;
                // Until a drag starts, lastTouch stays at the down point, so small moves add up;
                // with slop 8, a total offset of (6, 8) gives a distance of 10 and starts the
                // drag.
                if (!dragging) {
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    // Once dragging, each move reports its delta from the previous position, and
                    // only those moves feed the velocity tracker.
                    listener.onMove(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (dragging) {
                    if (velocityTracker != null) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        velocityTracker.addMovement(ev);
                        // Units of 1000 give velocities in pixels per second, the same unit as
                        // minimumFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // A fling needs only one axis to pass the threshold; with a threshold of
                        // 50, vX -30 and vY 120 pass, and onFling receives 30 and -120 because the
                        // signs are flipped.
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the tracker without reporting a fling.
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = TouchUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking moves to whichever of the first two
                    // indices remains, and lastTouch moves to that pointer so the next move does
                    // not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, id 0 is looked up; if the id is missing, findPointerIndex
        // returns -1 and the getActive methods fall back to the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
