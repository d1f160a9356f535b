/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: a feed ad as its click listener reaches it, through a weak callback. */
package feedad;

import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import jdfeed.JdFeedAdListener;

/** A click's outcome goes to the log (the stand-in opens nothing); the click then reaches the listener. */
public class FeedAd {
    private final JdFeedAdListener listener;

    public FeedAd(FeedAdPresenter presenter, JdFeedAdListener listener) {
        this.listener = listener;
        presenter.clickCallback = new WeakClickCallback(this);
    }

    public void onClickResult(int code) {
        Log.d("JadStandIn", "click result " + code);
    }

    public void notifyClicked() {
        listener.onClick();
    }

    public static class WeakClickCallback implements FeedAdPresenter.ClickCallback {
        public final Reference<FeedAd> adRef;

        public WeakClickCallback(FeedAd ad) {
            adRef = new WeakReference<>(ad);
        }
    }
}
