/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it. */
package jdfeed;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.a_2;

import strategy.AdStrategy;

/**
 * A feed ad: loads, renders, exposes, clicks and closes as the splash ad does, under the names the
 * feed code calls. getExtra() gives the price: none is known here, so 0.
 */
public class JdFeedAd extends a_2 {
    public JdFeedAd(Context context, JADSlot slot) {
        super(context, slot);
    }

    public void loadAd(JdFeedAdListener listener) {
        U(listener);
    }

    public AdStrategy getExtra() {
        return P();
    }

    public void destroy() {
        I();
    }
}
