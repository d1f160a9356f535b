/*
 * Loads rewarded-video candidates one at a time in ascending priority order. It falls through to
 * the next candidate whenever one cannot be created or reports a load failure. loadNext moves
 * adIndex past each candidate it tries and stops at the first adapter created. That adapter's
 * success event sets finished and loaded and tells the listener onAdLoad. Its failure event
 * reports the result, sends a loss notice and schedules loadNext again on the main thread. When no
 * candidate is left, the listener gets onAdFailed. Playback, reward, click, close and error events
 * are forwarded to the listener.
 */
package ads.controller;

import android.content.Context;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.reward.BSRewardAdListener;

import ads.RewardAd;

import event.AdEvent;
import event.AdEventListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ad.base.AbstractRewardAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import app.download.MainThreadUtils;

import ads.provider.AdFactory2;

public class RewardAdLoader implements AdEventListener, RewardAd {
    public final String posId;
    public boolean bidding;
    public Context context;
    public BSRewardAdListener listener;
    public List<AdConfig.AdConfigItem> adCandidates;

    /**
     * Index of the next candidate to try. loadNext increments it for every attempt, whether or not
     * the attempt succeeds.
     */
    public int adIndex = 0;
    /**
     * The most recently created adapter. Each loadCandidate call that reaches the factory replaces
     * it; show, getECPM and reporting use it.
     */
    public AbstractRewardAd adapter;
    public boolean loaded = false;
    /**
     * Set once loading has ended, either way. It also keeps loadNext from sending its final
     * onAdFailed.
     */
    public boolean finished = false;
    public boolean destroyed = false;

    public RewardAdLoader(Context context, String posId, boolean bidding, List<AdConfig.AdConfigItem> candidates, BSRewardAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.bidding = bidding;
        this.listener = listener;

        // Sorts the caller's list in place, so the caller sees the new order too.
        Collections.sort(candidates, (o1, o2) -> compareByPriority(o1, o2));
        this.adCandidates = candidates;

        loadNext();
    }

    public static int compareByPriority(AdConfig.AdConfigItem config1, AdConfig.AdConfigItem config2) {
        // Ascending order: priority 1 against 3 gives -2, so the lower number is tried first.
        return config1.getPriority() - config2.getPriority();
    }

    /**
     * 广告竞价失败通知
     */
    @Override
    public void discard() {
        // Does nothing until an adapter has been created.
        if (adapter != null) {
            adapter.sendLossNotification(adapter.getVideoDuration(), -1, adapter.reqId);
        }
    }

    /**
     * 广告信息
     */
    @Override
    public String getAdName() {
        // Empty unless the current adapter reports isRewardReady.
        if (adapter != null && adapter.isRewardReady()) {
            Map<String, Object> extraInfo = adapter.getExtraInfo();
            return extraInfo.get("slot_name") + ", pos_id:" + extraInfo.get("slot_id");
        }

        return "";
    }

    /**
     * 是否已加载完成
     */
    @Override
    public boolean isAvailable() {
        return finished;
    }

    /**
     * 广告是否可以显示
     */
    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        // destroyed also makes a later load failure end the chain instead of trying the next
        // candidate.
        destroyed = true;
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (adEvent == null || listener == null) {
            return;
        }

        AbstractRewardAd adapter = adEvent.getTarget(AbstractRewardAd.class);
        switch (adEvent.getCode()) {
            case 100:
                // Success ends the chain; no further candidate is tried.
                finished = true;
                loaded = true;
                reportResult(1, 0);
                //广告加载就绪
                listener.onAdLoad();
                break;

            case 101:
                try {
                    //广告加载失败
                    int errorCode = adEvent.getArg(1, Integer.class);
                    String errorMsg = adEvent.getArg(2, String.class);
                    String adName = adEvent.getArg(3, String.class);

                    reportResult(0, errorCode);
                    discard();

                    // The local adapter shadows the field; this test reads the field. With three
                    // candidates, a failure after the first leaves adIndex at 1, which is below 3,
                    // so the next candidate is tried. A failure on the last leaves adIndex at 3,
                    // and unless the adapter reports isRewardReady, the chain ends with
                    // onAdFailed.
                    if ((this.adapter == null || this.adapter.isRewardReady()) || adIndex < adCandidates.size()) {
                        // After destroy, no further candidate is loaded and the failure is
                        // reported at once.
                        if (destroyed) {
                            finished = true;
                            loaded = false;
                            BSLogger.d("reward 广告加载失败，所有广告同步加载结束。");
                            //通知广告加载失败
                            listener.onAdFailed(new AdError(13000, "未加载到广告。"));
                            return;
                        }

                        BSLogger.i("reward 同步请求广告加载失败，接着下一下请求");
                        // The next load is posted to the main thread after 10 ms rather than
                        // started inside this callback.
                        MainThreadUtils.postDelayed(() -> {
                            loadNext();
                        }, 10);
                    } else {
                        finished = true;
                        loaded = false;
                        BSLogger.d("reward 广告加载失败，所有广告同步加载结束。");
                        //通知广告加载失败
                        listener.onAdFailed(new AdError(13000, "未加载到广告。"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                //广告视频播放展示
                listener.onAdShow();
                break;
            case 103:
                //广告已经展示
                listener.onAdExpose();
                break;
            case 104:
                //广告完成奖励
                listener.onReward();
                break;
            case 105:
                //广告点击
                listener.onAdClick();
                break;
            case 106:
                //广告关闭
                listener.onAdClose();
                break;
            case 207:
                //广告视频错误
                listener.onError(new AdError(13003, "视频发生错误"));
                break;

            case 201:
                //广告视频缓存
                listener.onVideoCache();
                break;
            case 206:
                //广告视频完成播放
                listener.onVideoComplete();
                break;
            case 107:
                //广告发生异常
                try {
                    // Only the message argument is read. A failed read is swallowed and no onError
                    // is sent.
                    String errorMsg = adEvent.getArg(2, String.class);
                    listener.onError(new AdError(13002, errorMsg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getECPM() {
        if (adapter != null) {
            // Falls back to getRewardCount when the ECPM value is zero or negative: values 0 and
            // 15 give 15. Without an adapter the result is 0.
            int ecpm = adapter.getEcpmValue();
            int floorEcpm = adapter.getRewardCount();
            return ecpm <= 0 ? floorEcpm : ecpm;
        }
        return 0;
    }

    public final boolean loadCandidate(AdConfig.AdConfigItem config) {
        // Invalid input ends loading with onError and sets finished. Returning false lets loadNext
        // continue, but finished keeps its final onAdFailed from firing.
        if (context == null || config == null || destroyed) {
            loaded = false;
            finished = true;
            listener.onError(new AdError(10101, "加载广告时Context或配置为空。"));
            return false;
        }

        // A limiter rejection or a null adapter returns false, so loadNext moves on to the next
        // candidate.
        if (!DisplayLimiter.getInstance().shouldShow(config)) {
            return false;
        }

        // Overwrites the field even when the factory returns null.
        this.adapter = AdFactory2.createRewardAd(this.context, config, bidding, this);
        if (adapter == null) {
            return false;
        }

        return true;
    }

    /**
     * Reports status and code for the current adapter's slot under this posId. Any exception is
     * swallowed, for example a slot_name that is not a String.
     */
    public final void reportResult(int status, int code) {
        if (adapter != null) {
            try {
                Map<String, Object> extraInfo = adapter.getExtraInfo();
                String slotName = (String) extraInfo.get("slot_name");
                AdReporter.getInstance().reportAdSource(posId, slotName, adapter.getAdSlot().getSlotId(), status, code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadNext() {
        // A null or empty list returns without calling the listener at all.
        if (adCandidates == null || adCandidates.isEmpty()) {
            return;
        }

        // This local shadows the field, which is why the field is written below as this.loaded.
        boolean loaded = false;
        while (adIndex < adCandidates.size()) {
            AdConfig.AdConfigItem config = adCandidates.get(adIndex);
            loaded = loadCandidate(config);
            adIndex++;
            if (loaded) {
                break;
            }
        }

        if (!loaded && !finished) {
            finished = true;
            this.loaded = false;
            listener.onAdFailed(new AdError(13000, "未加载到广告。"));
        }
    }

    @Override
    public void showAD() {
        if (adapter != null) {
            adapter.show();
        }
    }
}
