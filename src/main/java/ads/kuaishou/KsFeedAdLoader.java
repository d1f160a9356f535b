/*
 * Requests KsFeedAd objects for one configured slot and wraps each one in a KsFeedAdData held in
 * feedAds. The constructor initialises the SDK with the slot's third-party app id, converts the
 * requested width to pixels and parses the slot id. loadAds then builds a KsScene and passes the
 * result to a two-method callback. That callback reports fill statistics, wraps and configures the
 * ads, and dispatches event 100 with the list or event 101 with an error code. Win and loss
 * notices go to every ad in the most recently loaded list.
 */
package ads.kuaishou;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.braranor.ads.common.util.BSLogger;

import app.constant.AdRequestInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.braranor.bose.commontools.utils.ScreenUtils;

import ad.base.AbstractExpressAd;

import ads.report.DisplayLimiter;

import feedback.AdFeedback;

import ads.nativeexpress.AdSize;

import adconfig.AdConfig;

import kssdk.KsSdkHelper;

public class KsFeedAdLoader extends AbstractExpressAd {
    public List<KsFeedAdData> feedAds; //加载广告容器

    /**
     * Stays -1 when the slot id does not parse as a long, and loadAds then refuses to request.
     */
    public long posId = -1;

    /**
     * Pixel width derived from adSize's dp width; it sizes the KsScene request and is also passed
     * to each KsFeedAdData.
     */
    public final int  width;

    @Override
    public Map<String, Object> getExtraInfo() {

        return new HashMap<>();
    }

    public KsFeedAdLoader(Context context, AdSize adSize, AdConfig.AdConfigItem adSlot, String adSlotId) {
        super(context, adSize, adSlot, adSlotId);

        // SDK setup happens before the slot id is parsed, so it runs even for a slot that loadAds
        // will later refuse.
        KsSdkHelper.init(context, adSlot.getThirdAppId());

        this.width = ScreenUtils.dpToPx( this.context ,  adSize.getWidth());
        try {
            // Any parse failure, such as an id containing letters, leaves posId at -1.
            posId = Long.parseLong(this.adSlotId);
        } catch (Exception e){
            BSLogger.e("ks posId 异常 ");
        }
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public void sendLossNotification(int winnerprice, int loseReason, String adnId) {
        // Does nothing before a successful load; after one, each wrapped ad forwards the loss to
        // its own handler.
        if (feedAds != null && !feedAds.isEmpty()) {
            for (KsFeedAdData ad : feedAds) {
                ad.sendLossNotification(winnerprice, loseReason, adnId);
            }
        }
    }

    @Override
    public void sendWinNotification(int price) {
        if (feedAds != null) {
            for (KsFeedAdData ad : feedAds) {
                ad.sendWinNotification(price);
            }
        }
    }

    public void setWinnerPrice(int winnerprice) {

    }

    public void setCurrentMaxPrice(int currentmaxprice) {

    }

    @Override
    public void loadAds(int adNum) {
        // A refused request returns before the SDK call, reportShowEvent and recordShow, so
        // nothing is counted for it.
        if (posId < 0) {
            dispatchEventAsync(101, 13000, "ks 广告位ID不正确，请联系开发人员或运营人员。");
            return;
        }

        // adNum goes to the SDK unchecked as the number of ads wanted.
        KsScene  ksScene = new  KsScene.Builder(posId).width(width).adNum(adNum).build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void a(int i, String s) {
                BSLogger.e("广告数据请求失败 " + i + s);

                // Each load is reported once through fillAdStats, as a failure here or as a
                // success or empty result below.
                fillAdStats(0, i, s);      //错误上报

                // The SDK's own code and message are passed through in the failure event.
                dispatchEventAsync(101, i, s);
            }

            @Override
            public void b(@Nullable List<KsFeedAd> list) {
                // reportCloseEvent runs first on every result, whether empty or not.
                reportCloseEvent();
                if (list == null || list.isEmpty()) {
                    BSLogger.e("广告数据为空 ");
                    // A null or empty list counts as a failed fill with code -1 and is dispatched
                    // with the same 13000 code used for a bad slot id.
                    fillAdStats(0, -1, "no ads.");
                    dispatchEventAsync(101, 13000, "无广告返回。");
                    return;
                }
                //使用加载的广告数据

                //加载成功上报
                fillAdStats(1, -2, "");

                // A fresh list replaces any earlier feedAds, so later win and loss notices reach
                // only this batch.
                feedAds = new ArrayList<>();

                for (KsFeedAd ad : list) {
                    if (ad == null) {
                        // Null entries are skipped; if every entry is null, event 100 still goes
                        // out with an empty list.
                        continue;
                    }
                    ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)   //是否静音
                            .dataFlowAutoStart(true)  //不在wifi网络连接时，是否自动播放
                            .build());

                    KsFeedAdData fd = new KsFeedAdData(context, adSlot, ad , width);

                    // Each ad gets the loader's adListener, so events from all wrapped ads reach
                    // the same receiver.
                    fd.setListener(adListener);

                    feedAds.add(fd);
                }

                dispatchEventAsync(100, feedAds);
            }

        });

        // These run right after the request is issued and before any callback result, so they
        // count the attempt itself, not a fill.
        reportShowEvent();

        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    @Override
    public void loadAds(int i, AdRequestInfo requestInfo) {
        // requestInfo is ignored; only the count is used.
        this.loadAds(i);
    }

    @Override
    public void setInteractionListener(AdFeedback listener) {

    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }


}
