/*
 * Loads a reward ad for one position id. After SDK and argument checks it fetches the position's
 * config and splits its sources into a primary list (async 1) and a secondary list (async 2 or
 * bidding). It builds one candidate from each list: an ads.controller.RewardAdLoader and a
 * RewardAdController. Both report to innerListener, whose load and failure callbacks count down a
 * shared latch while other callbacks go to the caller's listener. A background thread waits on the
 * latch up to timeoutMs, then on the main thread sends loss notices, picks the highest-ECPM usable
 * candidate as currentAd and reports load, no fill or timeout.
 */
package i9;

import android.content.Context;
import android.text.TextUtils;

import ads.controller.RewardAdController;

import com.braranor.ads.common.managers.BSAdSdk;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.reward.BSRewardAdListener;

import ads.RewardAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import device.RequestInfo;

import app.download.CollectionUtils;
import app.download.MainThreadUtils;

import adconfig.AdConfig;

import loader.AdLoader;
import app.callback.AdCallback;

public class RewardAdLoader {

    /**
     * 激励广告加载回调
     */
    public final BSRewardAdListener listener;
    /**
     * 用于广告并发单例请求中计数
     */
    public CountDownLatch loadLatch;
    public final Context context;
    public final String posId;
    public final boolean enabled;
    /**
     * Holds the two pool candidates of the latest loadAds call; selectBestAd sorts it in place.
     */
    public ArrayList<RewardAd> candidates = new ArrayList<>();
    /**
     * Read from RequestInfo at construction; zero or negative falls back to 5000 ms, the longest
     * awaitAndNotify waits.
     */
    public long timeoutMs;
    /**
     * 最终真正展示给用户的广告赋值给它
     */
    public RewardAd currentAd;

    public RewardAdLoader(Context context, String posId, boolean enabled, BSRewardAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.enabled = enabled;
        this.listener = listener;
        this.timeoutMs = RequestInfo.getInstance().getTimestamp();
        if (this.timeoutMs <= 0) {
            this.timeoutMs = 5 * 1000;
        }
    }

    public static int compareEcpm(RewardAd current, RewardAd other) {
        // Subtracts current from other, so higher ECPM sorts first: comparing a 300 ad with a 500
        // ad gives 200, placing the 500 ad ahead.
        return other.getECPM() - current.getECPM();
    }

    public static boolean isPrimary(AdConfig.AdConfigItem slot) {
        // Only async type 1 counts as primary.
        return slot.getAsync() == 1;
    }

    public static boolean isSecondary(AdConfig.AdConfigItem item) {
        // Bidding slots join the secondary pool whatever their async type, so a slot with async 1
        // and bidding 1 is in both lists.
        return item.getAsync() == 2
                || item.getBidding() == 1;
    }

    /**
     * 等待各广告库存加载结束或超时后，在主线程选出最优广告并回调结果。
     */
    private void awaitAndNotify(final RewardAdController controller) {
        // Starts true, so an exception during the wait, such as an interrupt, is later reported as
        // no fill (13000), not as a timeout.
        boolean awaitResult = true;
        try {
            BSLogger.i("reward start await time, timeout = " + timeoutMs);
            // False means the timeout passed before the latch reached zero; a latch created with
            // count 0 returns true at once.
            awaitResult = loadLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            BSLogger.i("reward await over.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            final boolean finalAwaitResult = awaitResult;
            // Posted from finally, so the caller's listener is answered on the main thread once
            // per wait, whatever the wait's outcome.
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {

                    /**
                     * 发送 loss 通知
                     */
                    controller.reportLossToLosers();
                    // Like the loss notices above, the ranking log comes from the secondary pool
                    // controller alone; selectBestAd then ranks both candidates.
                    controller.logSortedResults();

                    currentAd = selectBestAd();
                    if (null != currentAd) {
                        BSLogger.pub_w("reward 广告加载成功。");
                        listener.onAdLoad();
                    } else if (finalAwaitResult) {
                        BSLogger.pub_w("reward 没有广告填充");
                        listener.onAdFailed(new AdError(13000, "没有广告填充"));
                    } else {
                        BSLogger.pub_w("reward 请求广告超时，未获取到广告。");
                        listener.onAdFailed(new AdError(13001, "请求广告超时，未获取到广告"));
                    }
                }
            });
        }
    }

    public void destroyAd() {
        if (null != this.currentAd) {
            this.currentAd.destroy();
        }
    }

    /**
     * 选择合并后胜出的最优广告投放
     */
    public final RewardAd selectBestAd() {
        Comparator<RewardAd> comparator = (o1, o2) -> compareEcpm(o1, o2);
        // Sorts in place, so candidates stays in descending ECPM order after selection.
        Collections.sort(candidates, comparator);
        final List<RewardAd> candidateInfos = new ArrayList<>(candidates);
        for (RewardAd candidate : candidateInfos) {
            BSLogger.i("Reward同步广告与异步排序最高ECPM的广告排序：" + "adName=" + candidate.getAdName()
                    + ", ecpm=" + candidate.getECPM());
        }
        RewardAd resultInfo = null;
        for (RewardAd candidate : candidateInfos) {
            // Candidates that are not loaded or not available are skipped, and are neither chosen
            // nor discarded.
            if (!candidate.isLoaded() || !candidate.isAvailable()) {
                continue;
            }

            // The first usable candidate in ECPM order wins and every later usable one is
            // discarded: usable ads at 500 and 300 keep 500 and discard 300.
            if (null == resultInfo) {
                resultInfo = candidate;
            } else {
                candidate.discard();
            }
        }
        BSLogger.i("splash sort over and function return " + (null != resultInfo ? "nonNull" : "null"));
        return resultInfo;
    }

    public int getEcpm() {
        if (this.currentAd != null) {
            return this.currentAd.getECPM();
        }

        return 0;
    }

    public final void loadAds(AdConfig config) {
        final List<AdConfig.AdConfigItem> primarySlots =
                CollectionUtils.filter(config.getSources(), item -> isPrimary(item));

        final List<AdConfig.AdConfigItem> secondarySlots =
                CollectionUtils.filter(config.getSources(), item -> isSecondary(item));

        // The latch counts the non-empty lists, 0 to 2. Sources that are all bidding give 1; no
        // sources give 0, so the wait ends at once and no fill is reported.
        int wgTaskCount = 0;
        if (primarySlots.size() > 0) {
            wgTaskCount++;
        }
        if (secondarySlots.size() > 0) {
            wgTaskCount++;
        }

        // Each call gets a new latch and an emptied candidate list, so candidates from an earlier
        // call are no longer selected.
        loadLatch = new CountDownLatch(wgTaskCount);
        candidates.clear();

        // Both candidates are created even when their list is empty, and both report to
        // innerListener.
        ads.controller.RewardAdLoader singlePool = new ads.controller.RewardAdLoader(this.context, this.posId, this.enabled, primarySlots, this.innerListener);
        candidates.add(singlePool);

        final RewardAdController poolController = new RewardAdController(this.context, this.posId, this.enabled, secondarySlots, RewardAdLoader.this.innerListener);
        candidates.add(poolController);
        // The wait runs on a new single-thread executor, off the calling thread, so loadAds
        // returns right away.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                awaitAndNotify(poolController);
            }
        });
    }

    /**
     * 是否已有广告可以准备展示get ready to show ads
     *
     * @return true for ready to show ads, otherwise false instead.
     */
    public boolean isReady() {
        // False until awaitAndNotify has chosen an ad, and false again once that ad stops being
        // available or loaded.
        return null != currentAd && currentAd.isAvailable() && currentAd.isLoaded();
    }

    /**
     * 启动广告加载流程
     */
    public void load() {
        // Early failures go straight to the listener's onAdFailed without fetching config: 10000
        // for an uninitialised SDK, 10001 for a null context or empty position id.
        if (!BSAdSdk.isInit()) {
            BSLogger.pub_e("SDK 未初始化。");
            listener.onAdFailed(new AdError(10000, "SDK 未初始化。"));
            return;
        }

        if (null == this.context
                || TextUtils.isEmpty(this.posId)) {
            BSLogger.pub_e("请检查您的Context或PosID是否正确。");
            listener.onAdFailed(new AdError(10001, "请检查您的Context或PosID是否正确。"));
            return;
        }

        // The config request passes the position id with type value 1; a null result is reported
        // as no fill.
        AdLoader.getInstance().loadConfig(this.posId, 1, new AdCallback<AdConfig>() {
            @Override
            public void onError(int errCode, String errMsg) {
                BSLogger.pub_e("reward 获取广告失败，errCode:" + errCode + ", errMsg:" + errMsg);
                listener.onAdFailed(new AdError(errCode, errMsg));
            }

            @Override
            public void onSuccess(AdConfig result) {
                if (null != result) {
                    loadAds(result);
                } else {
                    listener.onAdFailed(new AdError(13000, "没有广告填充"));
                }
            }
        });
    }

    /**
     * Neither release nor destroyAd clears currentAd.
     */
    public void release() {
        if (this.currentAd != null) {
            this.currentAd.discard();
        }
    }

    public void show() {
        if (this.currentAd != null) {
            this.currentAd.showAD();
        }
    }

    /**
     * Passes display and reward callbacks to the caller's listener when one is set. Load and
     * failure instead only count down the latch; the caller hears of them through awaitAndNotify.
     */
    public final BSRewardAdListener innerListener = new BSRewardAdListener() {
        @Override
        public void onReward() {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdExpose() {
            if (listener != null) {
                listener.onAdExpose();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdLoad() {
            BSLogger.i("reward countdown, ad loaded.");
            // Loads and failures count alike; once the count is zero, further count-downs change
            // nothing.
            loadLatch.countDown();
        }

        @Override
        public void onAdFailed(final AdError error) {
            BSLogger.i("reward countdown, ad error.");
            loadLatch.countDown();
        }

        @Override
        public void onError(AdError error) {
            if (listener != null) {
                // The error is copied into a new AdError with the same code and message.
                listener.onError(new AdError(error.getErrorCode(), error.getErrorMsg()));
            }
        }

        @Override
        public void onVideoCache() {
            if (listener != null) {
                listener.onVideoCache();
            }
        }
    };
}
