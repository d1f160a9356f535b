/*
 * Loads a splash ad for one placement by fetching its source config and splitting the sources into
 * a bidding group and a fallback group, each handed to its own controller and fetched at once.
 * Load-success and load-failure events count down a latch while a background thread waits on it
 * for up to timeoutMillis. On the main thread the ads are then sorted by ECPM, and the best usable
 * one becomes currentAd before the listener is told the outcome. showAd, releaseCurrentAd, destroy
 * and getECPM act only on currentAd.
 */
package ads.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.callback.AdCallback;
import adconfig.AdConfig;
import ads.controller.SplashAdController;
import event.AdEvent;
import event.AdEventListener;
import loader.AdLoader;

import com.braranor.ads.common.managers.BSAdSdk;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.splash.BSSplashAdListener;

import app.download.CollectionUtils;
import app.download.MainThreadUtils;

import device.RequestInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// 开屏广告聚合入口: 同步竞价 + 异步兜底 + 超时回退
public class SplashAdLoader {
    // 同步竞价与异步兜底两路广告
    private final ArrayList<SplashAd2> ads = new ArrayList<>();

    private final String posId;
    private final Activity activity;
    private final BSSplashAdListener listener;
    private SplashAd2 currentAd;
    private long timeoutMillis;
    private boolean enabled = true;
    /**
     * Rebuilt on each loadAds call with a count equal to the number of non-empty groups, so with
     * no sources it starts at zero and await returns true at once.
     */
    private CountDownLatch loadLatch;

    public SplashAdLoader(Activity activity, String posId, BSSplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
        // 未配置等待时长时默认 5000ms
        long timestamp = RequestInfo.getInstance().getTimestamp();
        // A positive RequestInfo value is used directly as the wait in milliseconds, and zero or a
        // negative value falls back to 5000.
        timeoutMillis = timestamp > 0 ? timestamp : 5000;
    }

    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    private void fetchAll() {
        if (ads.isEmpty()) {
            return;
        }
        // loadAds always adds both controllers, so each is asked to fetch even when its source
        // list is empty.
        for (SplashAd2 ad : ads) {
            ad.fetchAdOnly();
        }
    }

    // 事件码: 100 加载成功, 107 加载失败, 103 曝光, 105 点击, 106 关闭
    private final AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onAdEvent(AdEvent event) {
            // Dropping a null event or a null listener here also skips the latch countdown for
            // codes 100 and 107.
            if (event == null || listener == null) {
                return;
            }
            // Success and failure both count down, so the latch tracks finished loads rather than
            // filled ones; which ad wins is decided later in selectBestAd.
            if (event.getCode() == 100) {
                BSLogger.i("splash ad loaded count down.");
                loadLatch.countDown();
            } else if (event.getCode() == 107) {
                BSLogger.i("splash ad error count down.");
                loadLatch.countDown();
            } else if (event.getCode() == 103) {
                listener.onAdExposed();
            } else if (event.getCode() == 105) {
                listener.onAdClicked();
            } else if (event.getCode() == 106) {
                listener.onAdClosed();
            }
        }
    };

    private void loadAds(AdConfig adConfig) {
        List<AdConfig.AdConfigItem> biddingItems = CollectionUtils.filter(adConfig.getSources(), item -> isBiddingSlot(item));
        // An item with async 1 and bidding 1 passes both filters and is given to both controllers.
        List<AdConfig.AdConfigItem> fallbackItems = CollectionUtils.filter(adConfig.getSources(), item -> isFallbackSlot(item));
        // This counts groups rather than items, so two bidding sources and three fallback sources
        // give a latch count of 2.
        int adSize = 0;
        if (biddingItems.size() > 0)
            adSize++;
        if (fallbackItems.size() > 0)
            adSize++;

        // 广告计数器
        loadLatch = new CountDownLatch(adSize);
        ads.clear();

        // 同步竞价广告
        ads.controller.SplashAdLoader controller = new ads.controller.SplashAdLoader(activity, posId, biddingItems, adEventListener);
        ads.add(controller);
        // 异步兜底广告
        SplashAdController adController = new SplashAdController(activity, posId, fallbackItems, adEventListener);
        ads.add(adController);

        // 并行请求竞价和兜底
        fetchAll();
        // 阻塞等待直到全部加载结束或超时
        Executors.newSingleThreadExecutor().submit(() -> awaitAndNotify(adController));
    }

    private void awaitAndNotify(SplashAdController controller) {
        boolean allFinished = true;
        try {
            BSLogger.i("splash start await time.");
            // await returns false if the count has not reached zero in time; an exception leaves
            // allFinished at true, so that path reports no fill rather than a timeout.
            allFinished = loadLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            BSLogger.i("splash await over.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            final boolean finalAllFinished = allFinished;
            // allFinished is reassigned, so it is copied to a final local for the lambda, and
            // notifyResult is handed to MainThreadUtils.post instead of running on this waiting
            // thread.
            MainThreadUtils.post(() -> notifyResult(controller, finalAllFinished));
        }
    }

    private void notifyResult(SplashAdController controller, boolean allFinished) {
        // These run on the fallback controller before any choice is made, whether or not the wait
        // timed out.
        controller.reportLossToLosers();
        controller.logSortedResults();

        // 选取 ECPM 最高且可用的广告
        currentAd = selectBestAd();
        // A usable ad counts as loaded even after a timeout; otherwise the error is 13000 when all
        // groups finished and 13001 when the wait ran out.
        if (currentAd != null) {
            BSLogger.pub_w("splash 广告加载成功。");
            listener.onAdLoaded();
        } else {
            if (allFinished) {
                BSLogger.pub_w("splash 没有广告填充。");
                listener.onAdFailed(new AdError(13000, "没有广告填充"));
                return;
            }

            BSLogger.pub_w("splash 请求广告超时，未获取到广告。");
            listener.onAdFailed(new AdError(13001, "请求广告超时，未获取到广告"));
        }
    }

    public void loadSplashAd() {
        // Each failed check reports once through the listener and stops: 10000 if the SDK is not
        // initialised, then 10001 for a null activity or an empty posId.
        if (!BSAdSdk.isInit()) {
            BSLogger.pub_e("SDK 未初始化。");
            listener.onAdFailed(new AdError(10000, "SDK 未初始化。"));
            return;
        }

        if (activity == null || TextUtils.isEmpty(posId)) {
            BSLogger.pub_e("请检查您的Activity或PosID是否正确。");
            listener.onAdFailed(new AdError(10001, "请检查您的Activity或PosID是否正确。"));
            return;
        }

        // 获取广告源
        AdLoader.getInstance().loadConfig(posId, 1, new AdCallback<AdConfig>() {
            @Override
            public void onSuccess(AdConfig adConfig) {
                // A null config is reported as no fill, 13000, without reaching loadAds.
                if (adConfig != null) {
                    // 加载竞价/兜底广告
                    loadAds(adConfig);
                } else {
                    listener.onAdFailed(new AdError(13000, "没有广告填充"));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                BSLogger.pub_e("splash 获取广告失败，errCode:" + errCode + ", errMsg:" + errMsg);
                listener.onAdFailed(new AdError(errCode, errMsg));
            }
        });
    }

    // 同步竞价广告
    private static boolean isBiddingSlot(AdConfig.AdConfigItem item) {
        return item.getAsync() == 1;
    }

    // 异步兜底广告
    private static boolean isFallbackSlot(AdConfig.AdConfigItem item) {
        // Either async 2 or the bidding flag puts an item in the fallback group.
        return item.getAsync() == 2 || item.getBidding() == 1;
    }

    // 按 ECPM 降序排序，取第一个就绪且有效的广告，其余就绪的释放
    private SplashAd2 selectBestAd() {
        // The shared ads list is sorted in place, so it keeps descending ECPM order afterwards.
        Collections.sort(ads, (ad1, ad2) -> compareEcpm(ad1, ad2));

        for (SplashAd2 ad : ads) {
            BSLogger.i("Splash同步广告与异步排序最高ECPM的广告排序：adName=" + ad.getAdName() + ", ecpm=" + ad.getECPM());
        }

        SplashAd2 ad1 = null;
        // From the highest ECPM down, the first ad that is both ready and valid is kept, later
        // ready and valid ones are released, and the rest are left alone; with ECPMs 500 not ready
        // and 300 ready and valid, the 300 ad is chosen.
        for (SplashAd2 ad2 : ads) {
            if (ad2.isReady() && ad2.isValid()) {
                if (ad1 == null) {
                    ad1 = ad2;
                } else {
                    ad2.release();
                }
            }
        }

        BSLogger.i("splash sort over and function return " + (ad1 == null ? "null" : "nonNull"));
        return ad1;
    }

    public int getECPM() {
        return currentAd != null ? currentAd.getECPM() : 0;
    }

    /**
     * Subtracting the first ad's ECPM from the second's sorts in descending order: comparing 300
     * with 500 gives 200, so the 500 ad goes first.
     */
    private static int compareEcpm(SplashAd2 ad1, SplashAd2 ad2) {
        return ad2.getECPM() - ad1.getECPM();
    }

    public void showAd(ViewGroup container) {
        if (currentAd != null) {
            currentAd.show(container);
        }
    }

    public void releaseCurrentAd() {
        if (currentAd != null) {
            currentAd.release();
        }
    }

}
