/*
 * Loads splash ads one config item at a time, in ascending getOrder() order, moving to the next
 * item only after a failure. The constructor sorts the list and picks the first item that
 * DisplayLimiter and the factory accept. A later fetchAdOnly call starts that adapter's request. A
 * 107 from the adapter reports the failure, sends a loss notice, and after 10 ms picks and fetches
 * the next item. Success, or running out of items, produces one 100 or 107 for the outer listener.
 * Codes 103, 105, 106 and 110 are passed on.
 */
package ads.controller;

import android.app.Activity;
import android.view.ViewGroup;

import com.braranor.ads.common.util.BSLogger;

import event.AdEvent;
import event.AdEventListener;

import ads.splash.SplashAd2;

import ad.base.AbstractSplashAd;

import ads.provider.AdFactory2;

import app.download.MainThreadUtils;

import java.util.Collections;
import java.util.List;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

/**
 * 开屏广告加载器。
 * 与插屏不同，开屏始终顺序加载（一个失败再加载下一个），不做并发，也不做ECPM排序。
 */
public class SplashAdLoader implements AdEventListener, SplashAd2 {

    public final Activity activity;
    public final String placementId;
    public final AdEventListener listener;
    public final List<AdConfig.AdConfigItem> adList;
    /**
     * Position of the next item to try. It is never reset, so each item is tried at most once per
     * loader.
     */
    public int index = 0;
    /**
     * Replaced each time an item is picked. Cleared before each retry so that an empty pick can be
     * detected.
     */
    public AbstractSplashAd currentAdapter;
    /**
     * True only after a 100; read by isValid().
     */
    public boolean loaded = false;
    /**
     * Marks that loading has ended, with or without an ad; read by isReady().
     */
    public boolean finished = false;

    public SplashAdLoader(Activity activity, String placementId, List<AdConfig.AdConfigItem> list, AdEventListener adEventListener) {
        this.activity = activity;
        this.placementId = placementId;
        //## 开屏:按配置的顺序值升序排列,值小的先请求
        Collections.sort(list, (o1, o2) -> o1.getOrder() - o2.getOrder());
        this.adList = list;
        this.listener = adEventListener;
        // Only picks an adapter; no request starts until fetchAdOnly is called.
        loadNext();
    }

    /**
     * 选出下一个可用的广告配置，并发起广告请求。
     */
    private void reloadAndFetch() {
        // Cleared so that fetchAdOnly sends the final 107 when loadNext finds no further item.
        currentAdapter = null;
        loadNext();
        fetchAdOnly();
    }

    @Override
    public void release() {
        if (currentAdapter != null) {
            // Passes the adapter's getBestPrice() and -1. reportResult runs before this on a
            // failure, so the failure is recorded first.
            currentAdapter.sendLossNotification(currentAdapter.getBestPrice(), -1, currentAdapter.adSlotId);
        }
    }

    @Override
    public String getAdName() {
        // Gives "" unless an adapter is set and isUnexpired() is true.
        return currentAdapter != null && currentAdapter.isUnexpired() ? currentAdapter.getPlatformName() + ", posId=" + currentAdapter.getReqId() : "";
    }

    @Override
    public boolean isReady() {
        return finished;
    }

    @Override
    public boolean isValid() {
        return loaded;
    }

    @Override
    public void destroy() {
        if (currentAdapter != null) {
            currentAdapter.onDestroy();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (adEvent == null || listener == null) {
            return;
        }
        if (adEvent.getCode() == 100) {
            // Success ends the sequence; no further items are tried.
            finished = true;
            loaded = true;
            listener.onAdEvent(new AdEvent(100));
            reportResult(1, 0);
        } else if (adEvent.getCode() == 107) {
            // The event target must be an Integer; it is reported as the failure code with result
            // 0.
            int intValue = adEvent.getTarget(Integer.class).intValue();
            reportResult(0, intValue);
            release();
            //## 当前adapter不为空且未加载成功,且已经遍历完成adList,则认为广告源加载彻底结束;否则继续请求下一个。
            if (currentAdapter == null || currentAdapter.isUnexpired() || index < adList.size()) {
                BSLogger.i("splash 同步请求广告加载失败,接着下一个请求。");
                //## 重试
                MainThreadUtils.postDelayed(() -> {
                    reloadAndFetch();
                },10);
            } else {
                //## 加载失败。
                finished = true;
                loaded = false;
                BSLogger.i("splash 广告加载失败，所有广告同步加载结束。");
                listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
            }
        } else if (adEvent.getCode() == 103) {
            listener.onAdEvent(new AdEvent(103));
        } else if (adEvent.getCode() == 105) {
            listener.onAdEvent(new AdEvent(105));
        } else if (adEvent.getCode() == 106) {
            listener.onAdEvent(new AdEvent(106));
        } else if (adEvent.getCode() == 110) {
            listener.onAdEvent(new AdEvent(110));
        }
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void fetchAdOnly() {
        if (currentAdapter != null) {
            BSLogger.i("当前正在加载 " + currentAdapter.getPlatformName() + " 的广告,posId=" + currentAdapter.getReqId());
            currentAdapter.loadAd();
        } else if (!adList.isEmpty()) {
            finished = true;
            loaded = false;
            BSLogger.i("splash 广告加载失败，所有广告同步加载结束。");
            if (listener != null) {
                listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
            }
        }
    }

    /**
     * 返回当前广告的ECPM。
     */
    @Override
    public int getECPM() {
        if (currentAdapter != null) {
            int ecpm = currentAdapter.getEcpm();
            int configPrice = currentAdapter.getConfigPrice();
            //## 没有实际ecpm,使用配置中的ecpm.
            return ecpm <= 0 ? configPrice : ecpm;
        }
        return 0;
    }

    /**
     * 尝试为一条广告配置创建适配器。
     *
     * @param adConfigItem 待加载的广告位信息。
     * @return true=适配器创建成功；false=未创建（如activity或配置为空、展示受限）。
     */
    public final boolean tryLoadAd(AdConfig.AdConfigItem adConfigItem) {
        if (this.activity == null || adConfigItem == null) {
            return false;
        }
        if (!DisplayLimiter.getInstance().shouldShow(adConfigItem)) {
            return false;
        }
        // Assigned even when the factory returns null, so a refused item leaves currentAdapter
        // null.
        currentAdapter = AdFactory2.createSplashAd(this.activity, adConfigItem, this);
        if (currentAdapter != null) {
            return true;
        }
        return false;
    }

    public final void reportResult(int i, int i2) {
        if (currentAdapter != null) {
            // Called with (1, 0) on success and (0, code) on failure. It is skipped when no
            // adapter is set.
            AdReporter.getInstance().reportAdSource(this.placementId, currentAdapter.getPlatformName(), currentAdapter.getAdSlot().getSlotId(), i, i2);
        }
    }

    public void loadNext() {
        if (adList == null || adList.isEmpty()) {
            return;
        }
        //## tryLoadAd()返回false时尝试循环请求下一个配置;无论成功与否都前移index。
        boolean started;
        do {
            // Also ends the loop when every remaining item is refused, leaving currentAdapter as
            // the last item's result.
            if (index >= adList.size()) {
                return;
            }
            started = tryLoadAd(adList.get(index));
            index++;
        } while (!started);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (currentAdapter != null)
            currentAdapter.showAd(viewGroup);
    }
}
