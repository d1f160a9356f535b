/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one shown native ad, as the older (peldero) listeners see it: the feed presenter under other method names, with the ad's image. */
package ad;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;

import feeddata.FeedAdData;
import feedad.FeedAdPresenter;
import jdfeed.JdFeedAdListener;

public class AdHolder extends FeedAdPresenter {
    public Drawable image;

    public AdHolder(JADSlot slot, String requestId, FeedAdData data, View adView, JdFeedAdListener listener) {
        super(slot, requestId, data, adView, listener);
    }

    public void reportClick(View view, int from) {
        reportClose(view, from);
    }

    public void reportExposure(View view, boolean done, String token, int type) {
        notifyExposure(view, done, token, type);
    }
}
