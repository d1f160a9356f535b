/*
 * Callback for a scroll step, reporting the distance moved on each axis.
 */
package app.gesture;

public interface ScrollListener {

    void onScroll(float distanceX, float distanceY);
}
