package feedview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import manager.AdSdkManager;
import feedad.FeedAdPresenter;

/**
 * Listener for touch events on an ad view.
 */
public class TouchListener implements View.OnTouchListener {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * The ad view to which this listener is attached.
     */
    public final View view;

    /**
     * Constructor for the TouchListener.
     *
     * @param presenter The presenter associated with the ad view.
     * @param view      The view to which this listener is attached.
     */
    public TouchListener(FeedAdPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Touches are recorded against the view given at construction, not the view passed to
        // onTouch.
        AdSdkManager.getInstance().getTouchTracker().recordTouch(view, ev, presenter.trackData);
        // Returning false leaves the event unconsumed so click listeners still receive it.
        return false;
    }
}
