/*
 * Loads one banner ad for a position and reports a single outcome to the caller's listener. load
 * checks the SDK and inputs, then fetches the position's config through AdLoader. loadAds splits
 * the sources into two groups and starts one controller per group, and both controllers share
 * forwardListener. A background thread waits on loadLatch until each non-empty group reports or
 * the timeout passes. It then picks the highest-eCPM usable ad on the main thread and stores it in
 * currentAd, which show, pause, destroy and getEcpm act on.
 */
package banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ads.BannerAd;
import ads.controller.BannerAdLoader;
import ads.controller.BannerAdController;

import app.callback.AdCallback;
import app.download.CollectionUtils;
import app.download.MainThreadUtils;

import adconfig.AdConfig;

import loader.AdLoader;

import com.braranor.ads.common.managers.BSAdSdk;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.banner.BSBannerAdListener;

import device.RequestInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BannerLoader {
    public final Context context;
    public final String posId;
    public final BSBannerAdListener listener;
    public long timeout;
    /**
     * Holds both controllers in creation order until selectBestAd re-sorts this list in place by
     * eCPM.
     */
    public ArrayList<BannerAd> adList = new ArrayList<>();
    public BannerAd currentAd;
    /**
     * Recreated on each loadAds call; its count is the number of non-empty source groups, so it is
     * 0, 1 or 2.
     */
    public CountDownLatch loadLatch;
    /**
     * Load and failure both count the latch down, so the wait ends once each non-empty group has
     * reported, whatever the result; these two events never reach listener directly, which instead
     * gets one onAdLoad or onAdFailed from awaitAndDeliver.
     */
    public final BSBannerAdListener forwardListener = new BSBannerAdListener() {
        @Override
        public void onAdLoad() {
            BSLogger.i("banner countdown. ad loaded.");
            loadLatch.countDown();
        }

        @Override
        public void onAdFailed(AdError error) {
            BSLogger.i("banner countdown. ad error.");
            loadLatch.countDown();
        }

        @Override
        public void onAdExpose() {
            if (listener != null) {
                listener.onAdExpose();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }
    };

    public BannerLoader(Context context, String posId, BSBannerAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        // Timeout in milliseconds taken from RequestInfo; zero or negative falls back to 5000 ms.
        this.timeout = RequestInfo.getInstance().getTimestamp();
        if (timeout <= 0) {
            timeout = 5000L;
        }
    }

    /**
     * These early exits call listener without a null check, so load expects a non-null listener;
     * code 10000 means the SDK is not initialized, and 10001 means a null context or empty posId.
     */
    public void load() {
        if (!BSAdSdk.isInit()) {
            BSLogger.pub_e("SDK 未初始化。");
            listener.onAdFailed(new AdError(10000, "SDK 未初始化。"));
            return;
        }
        if (context == null || TextUtils.isEmpty(posId)) {
            BSLogger.pub_e("请检查您的Context或PosID是否正确。");
            listener.onAdFailed(new AdError(10001, "请检查您的Context或PosID是否正确。"));
            return;
        }
        // A null config is reported as no fill (13000), while a config error passes its own code
        // and message straight to listener.
        AdLoader.getInstance().loadConfig(posId, 1, new AdCallback<AdConfig>() {
            @Override
            public void onSuccess(AdConfig response) {
                if (response != null) {
                    loadAds(response);
                } else {
                    listener.onAdFailed(new AdError(13000, "没有广告填充"));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                BSLogger.pub_e("banner 获取广告失败，errCode:" + errorCode + ", errMsg:" + msg);
                listener.onAdFailed(new AdError(errorCode, msg));
            }
        });
    }

    public final void loadAds(AdConfig response) {
        // Async 1 goes to the first group, and async 2 or bidding 1 goes to the second; a source
        // with async 1 and bidding 1 lands in both, and any other source lands in neither.
        final List<AdConfig.AdConfigItem> type1list = CollectionUtils.filter(response.getSources(), BannerLoader::isTypeOne);
        final List<AdConfig.AdConfigItem> type2list = CollectionUtils.filter(response.getSources(), BannerLoader::isTypeTwo);
        // 每个非空的广告源列表各等待一次加载回调
        int size = 0;
        if (type1list.size() > 0) {
            size++;
        }
        if(type2list.size() > 0){
            size++;
        }
        loadLatch = new CountDownLatch(size);
        adList.clear();

        // Both controllers are created even for an empty list, and an empty list adds nothing to
        // the latch count.
        BannerAdController adController0 = new BannerAdController(context, posId, type1list, forwardListener);
        adList.add(adController0);

        BannerAdLoader adController1 = new BannerAdLoader(context, posId, type2list, forwardListener);
        adList.add(adController1);

        // The latch wait runs off the calling thread so that thread is not blocked for up to the
        // timeout.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> awaitAndDeliver(adController1));
    }

    public static boolean isTypeOne(AdConfig.AdConfigItem obj) {
        return obj.getAsync() == 1;
    }

    public static boolean isTypeTwo(AdConfig.AdConfigItem obj) {
        return obj.getAsync() == 2 || obj.getBidding() == 1;
    }

    /**
     * result[0] is true when the latch reaches zero in time and false on timeout, and it stays
     * true if await throws. Example: with a 5000 ms timeout and one group silent, await returns
     * false, and the listener still gets onAdLoad if the other group's ad is usable; otherwise it
     * gets 13001.
     */
    private void awaitAndDeliver(BannerAdLoader adLoader) {
        final boolean []result = {true};
        try {
            BSLogger.i("banner start await time, timeout = " + timeout);
            result[0] =  loadLatch.await(timeout, TimeUnit.MILLISECONDS);
            BSLogger.i("banner await over.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posting from finally gives the listener an outcome even when await throws, and
            // delivers it on the main thread.
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    adLoader.logSortedAds();
                    currentAd = selectBestAd();
                    if (currentAd != null) {
                        BSLogger.pub_w("banner 广告加载成功。");
                        listener.onAdLoad();
                    } else if(result[0]) {
                        BSLogger.pub_w("banner 没有广告填充");
                        listener.onAdFailed(new AdError(13000, "没有广告填充"));
                    }else {
                        BSLogger.pub_w("banner 请求广告超时，未获取到广告。");
                        listener.onAdFailed(new AdError(13001, "请求广告超时，未获取到广告"));
                    }
                }
            });
        }
    }

    /**
     * Sorts by descending eCPM and returns the first ad that is both loaded and valid. Example:
     * eCPM 300 not loaded and 120 loaded and valid returns the 120 ad. Collections.sort is stable,
     * so ties keep creation order.
     */
    public final BannerAd selectBestAd() {
        Comparator<BannerAd> comparator = (o1, o2) -> {
            return compareEcpm(o1, o2);
        };
        Collections.sort(adList, comparator);
        List<BannerAd> sortedList = new ArrayList<>(adList);
        for (BannerAd bannerAd : sortedList) {
            BSLogger.i("Banner 同步广告与异步排序最高ECPM的广告排序：" + "adName=" + bannerAd.getAdName() + ", ecpm=" + bannerAd.getECPM());
        }

        for (BannerAd ecpmAd : sortedList) {
            if (ecpmAd.isLoaded() && ecpmAd.isValid()) {
                return ecpmAd;
            }
        }
        return null;
    }

    /**
     * Returns a negative value when the first ad has the higher eCPM, so it sorts first; for
     * example, 300 vs 120 gives -180.
     */
    public static int compareEcpm(BannerAd adController1, BannerAd adController2) {
        int k1 = adController1.getECPM();
        int k2 = adController2.getECPM();
        return k2 - k1;
    }

    public void show(ViewGroup adContainer) {
        if (currentAd != null) {
            currentAd.show(adContainer);
        }
    }

    /**
     * Returns 0 until an ad has been chosen.
     */
    public int getEcpm() {
        return currentAd != null ? currentAd.getECPM() : 0;
    }

    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    public void pause() {
        if (currentAd != null) {
            currentAd.pause();
        }
    }

    /**
     * Checks validity again at call time, since a chosen ad can stop being valid after selection.
     */
    public boolean isAdAvailable() {
        return currentAd != null && currentAd.isValid() && currentAd.isLoaded();
    }
}
