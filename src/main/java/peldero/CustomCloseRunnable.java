/*
 * Runnable that removes the holder's ad view from its parent, then reports a custom-close click
 * and tells the holder it closed.
 */
package peldero;

import android.view.View;
import android.view.ViewGroup;

import ad.AdHolder;

import com.jd.ad.sdk.dl.common.CommonConstants;

public class CustomCloseRunnable implements Runnable{
    public final AdHolder adHolder;
    public CustomCloseRunnable(AdHolder adHolder) {
        this.adHolder = adHolder;
    }
    @Override
    public void run() {
        // Nothing runs, not even the report, when the view is null or already detached, so a
        // second run does nothing.
        if (adHolder.adView != null && adHolder.adView.getParent() != null) {
            ((ViewGroup) adHolder.adView.getParent()).removeView(adHolder.adView);
            adHolder.reportClick(adHolder.adView,CommonConstants.ClickFrom.CUSTOM_CLOSE.ordinal());
            adHolder.onClosed();
        }
    }
}
