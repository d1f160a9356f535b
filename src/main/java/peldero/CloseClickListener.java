/*
 * Close-button handler that reports a close click for the holder's ad view, then removes that view
 * from its parent if it is still attached.
 */
package peldero;

import android.view.View;
import android.view.ViewGroup;

import ad.AdHolder;

import com.jd.ad.sdk.dl.common.CommonConstants;

public class CloseClickListener implements View.OnClickListener {
    public final AdHolder adHolder;

    public CloseClickListener(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onClick(View v) {
        // The report comes before the null and parent checks, so it is sent on every click.
        adHolder.reportClick(adHolder.adView, CommonConstants.ClickFrom.CLOSE.ordinal());
        if (adHolder.adView != null && adHolder.adView.getParent() != null) {
            ((ViewGroup) adHolder.adView.getParent()).removeView(adHolder.adView);
        }
    }
}
