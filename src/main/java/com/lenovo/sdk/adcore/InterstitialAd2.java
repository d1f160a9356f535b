/*
 * Interstitial ad that runs one load at a time and falls back through candidate ads. load starts a
 * 20 second timeout, clears state and asks an AdLoader for candidates. The loader feeds them back
 * through addAds and addAdGroups, and loadNextAd builds and loads one candidate at a time, taking
 * groups before single entries. Results from the current ad return through dispatchEvent: a
 * success ends the load, a failure moves to the next candidate, and other events go to the
 * listener. The idle flag guards every step, and the load ends on success, exhaustion, onFailed or
 * timeout.
 */
package com.lenovo.sdk.adcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd2 extends BaseAd implements AdEventListener, AdEventCallback {

    public Activity activity;
    public String slotId;
    public TimeoutHandler timeoutHandler;
    /**
     * Receives load failures (type 102) from the timeout, exhaustion and onFailed paths, and is
     * handed to the current ad after a successful load.
     */
    public AdEventListener subListener;
    /**
     * Single-entry candidates, used only when pendingGroups is empty. Both queues are cleared at
     * the start of each load.
     */
    public List<EventInfo> pendingAds = new ArrayList<>();
    public List<List<EventInfo>> pendingGroups = new ArrayList<>();
    /**
     * True when no load is running. load sets it false and every path that ends a load sets it
     * back, which also makes late events from a finished load be dropped.
     */
    public boolean idle = true;

    public InterstitialAd2(Activity activity, String slotId, AdEventListener subListener) {
        this.activity = activity;
        this.slotId = slotId;
        this.subListener = subListener;
        timeoutHandler = new TimeoutHandler(this);
    }

    /**
     * Receives the success event and forwarded ad events from dispatchEvent; set through
     * setListener.
     */
    public AdEventListener listener;
    /**
     * Most recent error from a failed candidate, reported instead of a default error when the load
     * ends without success.
     */
    public AdError2 lastError;
    public AdInstance currentAd;
    public ApkInfoListener downloadApkCallback;
    public AdInfoProvider adInfoProvider;
    public int adCount = 0;
    public AdEventListener downloadConfirmListener;

    // Reports a timeout when no ad has been received in time
    public static class TimeoutHandler extends Handler {
        public WeakReference<InterstitialAd2> ownerRef;

        public TimeoutHandler(InterstitialAd2 owner) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ownerRef == null) {
                return;
            }
            InterstitialAd2 owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            switch (msg.what) {
                // Ends the load as failed: marks it idle, lets the current ad react, and reports
                // lastError or a default error with code 30002.
                case 1301:
                    owner.idle = true;
                    if (owner.currentAd != null) {
                        owner.currentAd.onTimeout();
                    }
                    if (owner.subListener != null) {
                        owner.subListener.dispatchEvent(new AdEvent.AdEventBuilder(102)
                                .setError(owner.lastError != null
                                        ? owner.lastError : new AdError2(30002, "请求超时!"))
                                .build());
                    }
                    break;
            }
        }
    }

    @Override
    public void addAds(List<EventInfo> ads) {
        pendingAds.addAll(ads);
        loadNextAd();
    }

    @Override
    public void addAdGroups(List<List<EventInfo>> groups) {
        pendingGroups.addAll(groups);
        loadNextAd();
    }

    /**
     * Starts the next candidate with this object as its root event listener, so results return
     * through dispatchEvent. Each failure re-enters here through event 102 until the queues are
     * empty.
     */
    public final void loadNextAd() {
        if (idle) {
            return;
        }
        SingleAd ad = null;
        if (pendingGroups.size() > 0) {
            List<EventInfo> items = pendingGroups.remove(0);
            // A null or empty group is skipped and the next candidate is tried.
            if (items == null || items.isEmpty()) {
                loadNextAd();
                return;
            }
            // A group of several entries is loaded as one MultiAd whose feed-flow flag comes from
            // the first entry. A one-entry group becomes a SingleAd, like an item from pendingAds.
            if (items.size() > 1) {
                boolean isFeedFlow = AdUtils.isFeedFlow(items.get(0));
                currentAd = new MultiAd(activity, items, isFeedFlow);
            } else if (items.size() > 0) {
                EventInfo eventInfo = items.remove(0);
                ad = new SingleAd(activity, eventInfo);
                currentAd = ad;
            }
        } else if (pendingAds.size() > 0) {
            EventInfo eventInfo = pendingAds.remove(0);
            ad = new SingleAd(activity, eventInfo);
            currentAd = ad;
        } else {
            // Both queues are empty: the load ends, the timeout is cancelled and subListener gets
            // lastError or a default error.
            idle = true;
            onAllAdsFailed(slotId);
            if (timeoutHandler != null) {
                timeoutHandler.removeMessages(1301);
            }
            if (subListener != null) {
                subListener.dispatchEvent(new AdEvent.AdEventBuilder(102)
                        .setError(lastError != null ? lastError : new AdError2()).build());
            }
        }
        if (currentAd != null) {
            currentAd.setRootEventListener(this);
            // Each candidate gets the current info provider, or a new DefaultInfoProvider when
            // none was set, and the current download-confirm listener. Setters therefore affect
            // only candidates started after the call.
            currentAd.setAdInfoProvider(adInfoProvider == null ? new DefaultInfoProvider() : adInfoProvider);
            currentAd.setDownloadConfirmListener(this.downloadConfirmListener);
            currentAd.loadAD();
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        if (idle) {
            return;
        }
        idle = true;
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1301);
        }
        if (subListener != null) {
            subListener.dispatchEvent(new AdEvent.AdEventBuilder(102)
                    .setError(error == null ? new AdError2() : error).build());
        }
    }

    @Override
    public void dispatchEvent(AdEvent2 event) {
        if (event == null) {
            return;
        }
        int model = event.getType();
        switch (model) {
            // Success of the current candidate ends the load and cancels the timeout. The ad is
            // switched to report to subListener before listener hears of the success.
            case 101:
                if (idle) {
                    return;
                }
                idle = true;
                if (timeoutHandler != null) {
                    timeoutHandler.removeMessages(1301);
                }
                if (currentAd != null) {
                    currentAd.setSubEventListener(subListener);
                }
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(101).build());
                }
                break;
            // The failed candidate's error is kept as lastError and the next candidate is tried;
            // events arriving after the load ended are dropped.
            case 102:
                if (idle) {
                    return;
                }
                lastError = event.getError();
                loadNextAd();
                break;
            // The remaining types are forwarded as fresh events whatever the idle state. They
            // carry no data from the source event except the video duration for 210, and 207 gets
            // fixed error info with code 50003.
            case 104:
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(104).build());
                }
                break;
            case 105:
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(105).build());
                }
                break;
            case 106:
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(106).build());
                }
                break;
            case 202:
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(202).build());
                }
                break;
            case 204:
                if (listener != null) {
                    listener.dispatchEvent(new AdEvent.AdEventBuilder(204).build());
                }
                break;
            case 210:
                if (listener != null) {
                    listener.dispatchEvent(
                            new AdEvent.AdEventBuilder(210).setVideoDuration(event.getVideoDuration()).build());
                }
                break;
            case 206:
                if (listener != null) {
                    listener.dispatchEvent(
                            new AdEvent.AdEventBuilder(206).build());
                }
                break;
            case 207:
                if (listener != null) {
                    listener.dispatchEvent(
                            new AdEvent.AdEventBuilder(207).setErrorInfo(50003, "视频素材播放错误!").build());
                }
                break;
        }
    }

    /**
     * Ignored while a load runs. A listener set before load keeps receiving events.
     */
    public void load() {
        if (!idle) {
            return;
        }
        currentAd = null;
        // Removing before sending leaves exactly one pending 20000 ms timeout for this load.
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1301);
        }
        if (timeoutHandler != null) {
            timeoutHandler.sendEmptyMessageDelayed(1301, 20000L);
        }
        idle = false;
        lastError = null;
        pendingAds.clear();
        pendingGroups.clear();
        // The AdLoader is created on the first load and reused after that. loadOption and adCount
        // are pushed to it on every load, so setters called before load apply to that request.
        if (loader == null) {
            loader = new AdLoader(activity, "6", slotId, 1, this);
        }
        loader.setLoadOption(loadOption);
        loader.setAdCount(adCount);
        loader.request();
        // Three reports go out per load, in this order, with the slot id.
        AdReporter.getInstance().report(activity, slotId, "2");
        AdReporter.getInstance().report(activity, slotId, "0");
        AdReporter.getInstance().report(activity, slotId, "1");
    }

    public AdLoader loader;

    public void close() {
        if (currentAd != null) {
            currentAd.close();
        }
    }

    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Showing needs a finished load with a current ad; during a load or before the first one it
     * only logs a warning.
     */
    public void showAd() {
        if (!idle || currentAd == null) {
            Logger.w("插屏展示失败----> 请等待广告加载成功 !");
            return;
        }
        currentAd.showAD();
    }

    /**
     * Same checks as showAd, but shows on the given activity.
     */
    public void show(Activity activity) {
        if (!idle || currentAd == null) {
            Logger.w("插屏展示失败----> 请等待广告加载成功 !");
            return;
        }
        currentAd.showAD(activity);
    }

    /**
     * Returns 0 when no ad has been set up yet.
     */
    public int getECPM() {
        if (currentAd == null) {
            return 0;
        }
        return currentAd.getECPM();
    }

    /**
     * While a load runs, the callback is answered at once with a JSON object holding ret 1 and a
     * message, and it is not stored. Otherwise it is stored and passed to the current ad.
     */
    public void setDownloadApkCallback(ApkInfoListener callback) {
        if (!idle) {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 1);
                result.put("msg", "Please get application data after 'onReceive' callback!");
            } catch (JSONException e) {

            }
            if (callback != null) {
                callback.downloadApkInfo(result.toString());
            }
            return;
        }

        this.downloadApkCallback = callback;
        if (currentAd != null) {
            currentAd.setDownloadApkCallback(downloadApkCallback);
        }
    }

    public void setAdInfoProvider(AdInfoProvider builder) {
        this.adInfoProvider = builder;
    }

    /**
     * Pushed to the loader on the next load call.
     */
    public void setLoadOption(int loadOption) {
        this.loadOption = loadOption;
    }

    public void setDownloadConfirmListener(AdEventListener listener) {
        this.downloadConfirmListener = listener;
    }
}
