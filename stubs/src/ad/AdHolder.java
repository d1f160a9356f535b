/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one shown native ad, as the older (peldero) listeners see it: the feed presenter under other method names, with the ad's image. */
package ad;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;

import feedad.FeedAdPresenter;
import nativead.AdInteractionListener;

public class AdHolder extends FeedAdPresenter {
    public Drawable image;

    public AdHolder(JADSlot slot, View adView, AdInteractionListener listener) {
        super(slot, adView, listener);
    }

    public void reportClick(View view, int from) {
        reportClose(view, from);
    }

    public void reportExposure(View view, boolean done, String token, int type) {
        notifyExposure(view, done, token, type);
    }
}
