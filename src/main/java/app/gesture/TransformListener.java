/*
 * Receives drag, pinch-scale, rotation and fling results; TouchGestureDetector calls onMove,
 * onScale and onFling but not onRotate.
 */
package app.gesture;

public interface TransformListener {

    void onMove(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);

    void onRotate(float degrees, float focusX, float focusY);

    void onFling(float startX, float startY, float velocityX, float velocityY);
}
