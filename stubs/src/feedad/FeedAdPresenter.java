/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one shown feed ad, its view and slot, telling the ad's listener what happens to it. */
package feedad;

import android.util.Log;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;

import nativead.AdInteractionListener;

/** Reports go only to the log (nothing is sent); the first completed exposure and the close reach the listener, once each. */
public class FeedAdPresenter {
    public final JADSlot slot;
    public final View adView;
    private final AdInteractionListener listener;
    private boolean exposed, closed;

    public FeedAdPresenter(JADSlot slot, View adView, AdInteractionListener listener) {
        this.slot = slot;
        this.adView = adView;
        this.listener = listener;
    }

    public void reportClose(View view, int from) {
        Log.d("JadStandIn", "close report " + (slot == null ? "" : slot.getSlotID()) + " from " + from);
    }

    public void notifyExposure(View view, boolean done, String msg, int type) {
        if (!done || exposed || closed) return;
        exposed = true;
        listener.onExpose(view);
    }

    public void onClosed() {
        if (closed) return;
        closed = true;
        listener.onClose();
    }
}
