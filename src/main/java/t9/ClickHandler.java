/*
 * Adapts View.OnClickListener to one Callback2 that many views can share. Each handler carries a
 * fixed source id, so the callback tells which view was clicked by that number.
 */
package t9;

import android.view.View;

/**
 * The click callback the data-binding compiler writes for a layout's lambda listeners: it passes
 * each click on to the binding together with the source id the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {
    final Callback2 mListener;
    final int mSourceId;

    public ClickHandler(Callback2 listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Callback2 {
        void onClick(int sourceId, View callbackArg_0);
    }
}
