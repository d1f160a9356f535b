/*
 * Loads one interstitial ad for a placement. load checks SDK init, the activity and posId, then
 * fetches the ad config, and startLoading splits its sources into two groups with one loader each.
 * Both loaders report through adLoadCallback, whose load-success and load-error events count down
 * a shared latch. A background thread waits on that latch for up to timeoutMillis, then posts
 * finishLoad to the main thread. finishLoad keeps the highest-eCPM usable ad as currentAd, and the
 * show, eCPM, release and destroy calls then act on it.
 */
package ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import ads.controller.PrimaryInterstitialLoader;

import app.download.CollectionUtils;
import app.download.MainThreadUtils;

import com.braranor.ads.common.managers.BSAdSdk;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.interstitial.BSInterstitialAdListener;

import device.RequestInfo;

import event.AdEvent;
import event.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import adconfig.AdConfig;

import loader.AdLoader;

import app.callback.AdCallback;

/**
 * 插屏广告加载
 */
public class InterstitialAdLoader {

    public Activity activity;
    public BSInterstitialAdListener interstitialListener;
    public String posId = "";
    public InterstitialAdItem currentAd;
    public ArrayList<InterstitialAdItem> ads = new ArrayList<>();
    /**
     * Replaced on each startLoading, counted down only by events 100 and 107.
     */
    public CountDownLatch latch;
    public long timeoutMillis;


    public InterstitialAdLoader(Activity activity, String posId, BSInterstitialAdListener listener) {
        this.activity = activity;
        this.interstitialListener = listener;
        this.posId = posId;
        // A non-positive value from RequestInfo falls back to a 5000 ms wait.
        timeoutMillis = RequestInfo.getInstance().getTimestamp();
        if (timeoutMillis <= 0L) {
            timeoutMillis = 5000L;
        }
    }

    public final void startLoading(AdConfig cfg) {
        List<AdConfig.AdConfigItem> load1Cfg = CollectionUtils.filter(cfg.getSources(), InterstitialAdLoader::isFirstType);
        // A source with async 1 and bidding 1 passes both filters and goes to both loaders.
        List<AdConfig.AdConfigItem> load2Cfg = CollectionUtils.filter(cfg.getSources(), InterstitialAdLoader::isSecondaryType);
        int count = 0;
        if (load1Cfg.size() > 0) {
            count++;
        }
        if (load2Cfg.size() > 0) {
            count++;
        }
        // One count per non-empty group, so 0 to 2. With 0, await returns true at once and the
        // result is decided immediately.
        latch = new CountDownLatch(count);
        // Both loaders are always added, even when their config list is empty, so pickBestAd
        // always sees two candidates.
        ads.clear();

        PrimaryInterstitialLoader firstLoader = new PrimaryInterstitialLoader(activity, posId, load1Cfg, adLoadCallback);
        ads.add(firstLoader);
        ads.controller.InterstitialAdLoader secLoader = new ads.controller.InterstitialAdLoader(activity, posId, load2Cfg, adLoadCallback);
        ads.add(secLoader);

        //单独新起线程等待加载结果，超时后选出最优插屏广告
        Executors.newSingleThreadExecutor().submit(() -> awaitAndFinish(secLoader));

    }

    public void load() {
        if (!BSAdSdk.isInit()) {
            BSLogger.pub_e("SDK 未初始化。");
            interstitialListener.onAdFailed(new AdError(10000, "SDK 未初始化。"));
            return;
        }

        if (activity == null || TextUtils.isEmpty(posId)) {
            BSLogger.pub_e("请检查您的Activity或PosID是否正确。");
            interstitialListener.onAdFailed(new AdError(10001, "请检查您的Activity或PosID是否正确。"));
            return;
        }

        AdLoader.getInstance().loadConfig(posId, 1, new AdCallback<AdConfig>() {
            @Override
            public void onError(int errCode, String errMsg) {
                BSLogger.pub_e("interstitial 获取广告失败，errCode:" + errCode + ", errMsg:" + errMsg);
                interstitialListener.onAdFailed(new AdError(errCode, errMsg));
            }

            @Override
            public void onSuccess(AdConfig cfg) {
                if (cfg != null) {
                    startLoading(cfg);
                } else {
                    interstitialListener.onAdFailed(new AdError(13000, "没有广告填充"));
                }
            }
        });
    }

    private static boolean isFirstType(AdConfig.AdConfigItem ad) {
        return ad.getAsync() == 1;
    }

    private static boolean isSecondaryType(AdConfig.AdConfigItem ad) {
        return ad.getAsync() == 2 || ad.getBidding() == 1;
    }

    /**
     * Shared by both loaders. Events are dropped while interstitialListener is null.
     */
    public final AdEventListener adLoadCallback = new AdEventListener() {

        @Override
        public void onAdEvent(AdEvent event) {
            if (event == null || interstitialListener == null) {
                return;
            }

            // Extra countDowns past zero have no effect on a CountDownLatch, so a surplus of 100
            // or 107 events is harmless.
            if (event.getType() == 100) {
                BSLogger.i("interstitial countdown, ad loaded. ");
                latch.countDown();

            } else if (event.getType() == 107) {
                BSLogger.i("interstitial countdown, ad error. ");
                latch.countDown();

            } else if (event.getType() == 103) {
                if (interstitialListener != null) {
                    interstitialListener.onAdExposed();
                }

            } else if (event.getType() == 105) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked();
                }

            } else if (event.getType() == 106) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                }

            } else {
                event.getType();
            }

        }
    };

    /**
     * Sorts by descending eCPM: with eCPM 300 as o1 and 100 as o2, the result is 100 - 300 = -200,
     * so o1 comes first.
     */
    private static int compareEcpm(InterstitialAdItem o1, InterstitialAdItem o2) {
        return o2.getECPM() - o1.getECPM();
    }

    /**
     * finally always posts finishLoad, so the listener gets exactly one outcome per wait. allDone
     * is false only when the timeout elapsed. If await throws, allDone keeps its initial true.
     */
    private void awaitAndFinish(ads.controller.InterstitialAdLoader secLoader) {
        boolean allDone = true;
        try {
            BSLogger.i("interstitial start await time, timeout =" + timeoutMillis);
            allDone = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            BSLogger.i("interstitial await over.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            boolean finalAllDone = allDone;
            MainThreadUtils.post(() -> finishLoad(secLoader, finalAllDone));
        }
    }

    /**
     * Runs on the main thread. The secondary loader reports bid losses and ranks before the winner
     * is chosen. allDone selects 13000 (no fill) over 13001 (timeout) when nothing is usable.
     */
    private void finishLoad(ads.controller.InterstitialAdLoader secLoader, boolean allDone) {
        secLoader.reportBidLosses();
        secLoader.logAdapterRanks();
        currentAd = pickBestAd();
        if (currentAd != null) {
            BSLogger.pub_w("interstitial 广告加载成功。");
            interstitialListener.onAdLoaded();
        } else {
            if (allDone) {
                BSLogger.pub_w("interstitial 没有广告填充。");
                interstitialListener.onAdFailed(new AdError(13000, "没有广告填充"));
            } else {
                BSLogger.pub_w("interstitial 请求广告超时，未获取到广告。");
                interstitialListener.onAdFailed(new AdError(13001, "请求广告超时，未获取到广告"));
            }
        }


    }

    /**
     * Sorts ads in place by descending eCPM, logs a copy, and then takes the first ad that is both
     * available and valid. Every later usable ad is released, while unusable ones are left alone.
     * With eCPMs 300 (unavailable), 200 and 100, the 200 ad is returned and the 100 ad is
     * released.
     */
    public final InterstitialAdItem pickBestAd() {
        Collections.sort(ads, (o1, o2) -> compareEcpm(o1,o2));
        List bestList = new ArrayList(ads);
        Iterator its = bestList.iterator();
        while (its.hasNext()) {
            InterstitialAdItem item = (InterstitialAdItem) its.next();
            BSLogger.i("INTERSTITIAL同步广告与异步排序最高ECPM的广告排序：adName=" + item.getAdName() + ", ecpm=" + item.getECPM());
        }
        Iterator it = bestList.iterator();
        InterstitialAdItem bestAd = null;
        while (it.hasNext()) {
            InterstitialAdItem ad = (InterstitialAdItem) it.next();
            if (ad.isAvailable() && ad.isValid()) {
                if (bestAd == null) {
                    bestAd = ad;
                } else {
                    ad.release();
                }
            }
        }
        return bestAd;
    }

    /**
     * Rechecks validity and availability, since currentAd may have expired after loading.
     */
    public boolean isReady() {
        return currentAd != null && currentAd.isValid() && currentAd.isAvailable();
    }

    public void showAd() {
        if (currentAd != null) {
            // Uses the activity-free show. Nothing happens when no ad was picked.
            currentAd.show();
        }
    }

    public int getCurrentEcpm() {
        if (currentAd != null) {
            return currentAd.getECPM();
        } else {
            // 0 means no ad has been picked yet, or loading failed.
            return 0;
        }
    }

    public void releaseAd() {
        if (currentAd != null) {
            currentAd.release();
        }
    }

    public void destroyAd() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

}
