package app.gesture;

import android.view.View;

/**
 * Same shape as ImageMoveListener, but accepts any View.
 */
public interface ViewMoveListener {

    /**
     * @param view  视图
     * @param distanceX  水平偏移
     * @param distanceY  垂直偏移
     */
    void onViewMove(View view, float distanceX, float distanceY);
}
