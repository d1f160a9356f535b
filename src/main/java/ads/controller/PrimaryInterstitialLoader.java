/*
 * Loads one interstitial for a position from a list of config items, trying them strictly one at a
 * time. The constructor orders the items and calls loadNext, which builds an adapter for the next
 * allowed item and then waits. The adapter answers through onAdEvent, which either marks the group
 * loaded and tells the owner, or reports the failure and schedules the next item. index, adapter,
 * loaded and finished are the shared state: finished turns true once an item loads or the list
 * runs out, and loaded tells which of the two happened.
 */
package ads.controller;

import android.app.Activity;

import com.braranor.ads.common.util.BSLogger;

import java.util.Collections;
import java.util.List;

import ad.base.AbstractFullscreenAd;
import ad.request.AdReporter;
import adconfig.AdConfig;
import ads.interstitial.InterstitialAdItem;
import ads.provider.AdFactory2;
import ads.report.DisplayLimiter;
import app.download.MainThreadUtils;
import event.AdEvent;
import event.AdEventListener;

/**
 * Serial interstitial group of ads/interstitial/InterstitialAdLoader: tries the config items one
 * after another by ascending priority until one loads (as ads/controller/RewardAdLoader does for
 * reward), and forwards its events to the owner as ads/controller/InterstitialAdLoader does.
 */
public class PrimaryInterstitialLoader implements AdEventListener, InterstitialAdItem {
    public final Activity activity;
    public final String posId;
    public final List<AdConfig.AdConfigItem> adList;
    public final AdEventListener listener;
    public int index = 0;
    /**
     * The adapter of the item being tried, or the last one built; each new item replaces it.
     */
    public AbstractFullscreenAd adapter;
    public boolean loaded = false;
    public boolean finished = false;

    public PrimaryInterstitialLoader(Activity activity, String posId, List<AdConfig.AdConfigItem> list, AdEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        // Sorts the caller's list in place, lowest priority value first, and keeps that same list,
        // so the caller sees the new order; e.g. priorities 3, 1, 2 are tried as 1, 2, 3.
        Collections.sort(list, (o1, o2) -> o1.getPriority() - o2.getPriority());
        this.adList = list;
        // The listener is assigned before loadNext, so events from the first adapter always find
        // it.
        this.listener = listener;
        loadNext();
    }

    public void loadNext() {
        // index advances before each try, so an item that has been tried is never tried again, and
        // a later call resumes after it.
        while (index < adList.size()) {
            AdConfig.AdConfigItem item = adList.get(index++);
            // With no activity every remaining item is skipped and the group finishes at once.
            if (activity == null || !DisplayLimiter.getInstance().shouldShow(item)) {
                continue;
            }
            adapter = AdFactory2.createInterstitialAd(activity, item, this);
            // The adapter starts loading as it is built.
            if (adapter != null) {
                return;
            }
        }
        // Reached only when no item could be built or every built one failed; adapter still refers
        // to the last failed one, and isValid stays false through loaded.
        finished = true;
        loaded = false;
        // An empty list finishes silently; otherwise the owner gets a 107 event with code 13000.
        if (listener != null && !adList.isEmpty()) {
            listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // With no listener every event is dropped, so loaded never turns true.
        if (adEvent == null || listener == null) {
            return;
        }
        int code = adEvent.getCode();
        // 100 is the only code that marks the group loaded; it reports status 1 for the adapter's
        // slot before telling the owner.
        if (code == 100) {
            finished = true;
            loaded = true;
            reportResult(1, 0);
            listener.onAdEvent(new AdEvent(100));
        } else if (code == 107) {
            // The error code travels as the event's target, and an absent one is reported as 0.
            Integer error = adEvent.getTarget(Integer.class);
            reportResult(0, error == null ? 0 : error);
            release();
            BSLogger.i("interstitial 同步请求广告加载失败,接着下一个请求。");
            // loadNext runs 10 ms later on the main thread rather than inside the failing
            // adapter's callback, and the next adapter it builds replaces this one.
            MainThreadUtils.postDelayed(this::loadNext, 10);
        } else if (code == 103 || code == 105 || code == 106 || code == 110) {
            listener.onAdEvent(new AdEvent(code));
        }
    }

    public final void reportResult(int status, int code) {
        if (adapter != null) {
            // Reports against posId, the adapter's platform and its slot id; nothing is reported
            // before an adapter exists.
            AdReporter.getInstance().reportAdSource(posId, adapter.getPlatform(), adapter.getAdSlot().getSlotId(), status, code);
        }
    }

    @Override
    public boolean isValid() {
        // Valid only after a load succeeded and while the adapter itself is still ready.
        return loaded && adapter != null && adapter.isReady();
    }

    @Override
    public boolean isAvailable() {
        // True once loading has ended either way; isValid tells whether an ad is there.
        return finished;
    }

    @Override
    public String getAdName() {
        // Empty until loaded; e.g. platform X with request id 7 gives "X, posID=7".
        return adapter != null && loaded ? adapter.getPlatform() + ", posID=" + adapter.getReqId() : "";
    }

    @Override
    public int getECPM() {
        return adapter != null ? adapter.getInteractionType() : 0;
    }

    @Override
    public String getECPMLevel() {
        return adapter != null ? adapter.getTitle() : "";
    }

    @Override
    public void show(Activity activity) {
        if (adapter != null) {
            adapter.bindActivity(activity);
        }
    }

    @Override
    public void show() {
        if (adapter != null) {
            adapter.recycle();
        }
    }

    @Override
    public void release() {
        if (adapter != null) {
            adapter.sendLossNotification(adapter.getInteractionType(), -1, adapter.adSlotId);
        }
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.show();
        }
    }

    @Override
    public void prepare(Activity activity) {
        if (adapter != null) {
            adapter.onPause(activity);
        }
    }
}
