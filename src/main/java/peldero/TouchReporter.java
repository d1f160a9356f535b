/*
 * Touch listener that passes every touch event on the target view, along with the slot data, to
 * the SDK timer.
 */
package peldero;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import ad.AdHolder;

import app.provider.AdSdkManager;

public class TouchReporter implements View.OnTouchListener{
    public final View targetView;
    public final AdHolder adHolder;
    public TouchReporter(AdHolder adHolder, View targetView){
        this.adHolder = adHolder;
        this.targetView = targetView;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AdSdkManager.getInstance().getTimer().recordTouch(targetView, event, adHolder.slotData);
        // Returning false leaves the event unconsumed, so the view's own handling, including
        // clicks, still runs.
        return false;
    }
}
