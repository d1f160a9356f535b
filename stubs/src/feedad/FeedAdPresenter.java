/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one shown feed ad, its view, slot and images, telling the ad's listener what happens to it. */
package feedad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.List;

import feeddata.FeedAdData;
import jdfeed.JdFeedAdListener;

/**
 * The ad's image views are found by tag ("jad_feed_image", or "jad_feed_image0", "1"… for an ad
 * with several images). Reports go only to the log (nothing is sent); render results, the first
 * completed exposure and the close reach the listener, the last two once each.
 */
public class FeedAdPresenter {
    /** Told of a click on the ad. */
    public interface ClickCallback {
    }

    public final JADSlot slot;
    public final View adView;
    public final List<String> imageUrls;
    /** The ad's request id, for the trackers and the reports. */
    public final String trackData;
    public final String reportKey;
    public final String reportExtra = "";
    public ClickCallback clickCallback;
    private final FeedAdData data;
    private final JdFeedAdListener listener;
    private boolean exposed, closed;

    public FeedAdPresenter(JADSlot slot, String requestId, FeedAdData data, View adView, JdFeedAdListener listener) {
        this.slot = slot;
        this.trackData = requestId;
        this.reportKey = requestId;
        this.data = data;
        this.imageUrls = data.imageUrls;
        this.adView = adView;
        this.listener = listener;
    }

    public Context getContext() {
        return adView.getContext();
    }

    public boolean isMultiImage() {
        return imageUrls != null && imageUrls.size() > 1;
    }

    public String getCoverUrl() {
        return data.coverUrl;
    }

    public ImageView findImageView(String key) {
        View view = adView == null ? null : adView.findViewWithTag(key);
        return view instanceof ImageView ? (ImageView) view : null;
    }

    public String buildErrorMessage(String message) {
        return (slot == null ? "" : slot.getSlotID()) + ": " + message;
    }

    public void onRenderSuccess(View view) {
        listener.onRenderSuccess(view);
    }

    public void onRenderFailed(int code, String message) {
        listener.onRenderFailure(code, message);
    }

    public void reportClose(View view, int from) {
        Log.d("JadStandIn", "close report " + reportKey + " from " + from);
    }

    public void notifyExposure(View view, boolean done, String msg, int type) {
        if (!done || exposed || closed) return;
        exposed = true;
        listener.onExposure();
    }

    public void onClosed() {
        if (closed) return;
        closed = true;
        listener.onClose();
    }
}
