/*
 * Requests template feed ads from KsAdSDK and converts the results for the base loader. The
 * constructor initialises the SDK with the config appId. loadAd then builds a KsScene from posId,
 * width and adNum and registers this object as the result callback. onFeedAdLoad wraps each ad in
 * a FeedAdAdapter and passes the list to notifySuccess. Every failure path goes to notifyError
 * with a numeric code.
 */
package com.lenovo.sdk.adcore;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手模板信息流
 */
public class ExpressFeedLoader extends FeedAdLoaderBase implements KsLoadManager.FeedAdListener {

    public ExpressFeedLoader(Activity activity, EventInfo eventInfo, AdEventListener listener) {
        super(activity, eventInfo, listener);
        // Initialising in the constructor means the SDK is set up before any loadAd call on this
        // loader.
        SdkInitializer.init(activity.getApplicationContext(), config.appId);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        try {
            long pidOft;
            // posId must parse as a long. For example "12345" proceeds, while "abc" reports 20009
            // and returns without sending a request.
            try {
                pidOft = Long.parseLong(config.posId);
            } catch (Exception e) {
                notifyError(new AdError2(20009, "广告位id错误: "));
                return;
            }
            AdLog.debug("#5 native express ---> aid >>>" + config.appId + " pid >>>" + config.posId);
            // A width of zero or less falls back to the screen width in pixels. Height is clamped
            // to 0 and is not passed to the scene.
            if (config.width <= 0) {
                config.width = this.context.getResources().getDisplayMetrics().widthPixels;
            }
            if (config.height <= 0) {
                config.height = 0;
            }
            KsScene scene = new KsScene.Builder(pidOft)
                    .width(config.width)
                    .adNum(config.adNum)
                    .build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, this);
        } catch (Throwable e) {
            notifyError(new AdError2(20006, "资源加载错误: #5 native express load error"));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onError(int code, String msg) {
        AdLog.info("#5 native express fail--> code-> " + code + " msg-> " + msg);
        notifyError(new AdError2(code, msg));
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> adList) {
        // When the base state is 2, a result that arrives is dropped without any notification.
        if (super.state == 2) {
            return;
        }
        // A null or empty list is reported as error 50004. Otherwise each ad gets its own
        // FeedAdAdapter, in the order the SDK returned them.
        if (adList != null && adList.size() > 0) {
            AdLog.info("#5 native express loaded-->" + adList.size());
            List<AdItem> items = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                items.add(new FeedAdAdapter(adList.get(i), this.context));
            }
            notifySuccess(items);
        } else {
            notifyError(new AdError2(50004, "广告返回为空！"));
        }
    }
}
