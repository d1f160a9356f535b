/*
 * Wraps a KsFeedAd as an AdItem whose view is an LXContainer holding the ad's rendered feed view.
 * The constructor does all the rendering: it sets up video playback, registers the interaction
 * listener and adds the feed view to the container. Later calls read the eCPM, report exposure or
 * failure through the ad, and answer APK info requests. getView returns the container whether or
 * not a feed view was added.
 */
package com.lenovo.sdk.adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.lenovo.sdk.mc.LXContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdAdapter implements AdItem {

    public KsFeedAd feedAd;
    public AdEventListener listener;
    public LXContainer container;

    public FeedAdAdapter(KsFeedAd feedAd, Activity activity) {
        this.feedAd = feedAd;
        container = new LXContainer(activity);
        // Video plays without sound, with the dataFlowAutoStart option turned on.
        KsAdVideoPlayConfig mKsAdVideoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(true)
                .build();
        feedAd.setVideoPlayConfig(mKsAdVideoPlayConfig);

        if (this.feedAd !=null) {
            // 模板渲染广告的交互监听
            this.feedAd.setAdInteractionListener(new ExpressAdListener(this));

            View expressAdView = feedAd.getFeedView(activity);
            // A view that already has a parent would make addView throw IllegalStateException, so
            // only a detached view is placed; otherwise the container stays empty.
            if (expressAdView != null && expressAdView.getParent() == null) {
                EventLog.debug("#5 native express render success-->");
                if (this.listener !=null) {
                    this.listener.onEvent(new AdEvent.AdEventBuilder(109).build());
                }

                if (container!=null) {
                    // Clears earlier children so the container holds exactly this ad view, sized
                    // to fill it.
                    container.removeAllViews();
                    container.addView(expressAdView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

        } else {
            EventLog.debug("#5 native express render fail--> ");
            if (this.listener != null) {
                this.listener.onEvent(new AdEvent.AdEventBuilder(110)
                        .setError(50022,
                                "\u5e7f\u544a\u6a21\u677f\u6e32\u67d3\u5931\u8d25").build());
            }
        }
    }

    @Override
    public void setBidECPM(int price) {

    }

    @Override
    public int getECPM() {
        // No ad means an eCPM of 0.
        if (this.feedAd !=null) {
            return this.feedAd.getECPM();
        } else {
            return 0;
        }
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void reportExposure(int x, int y) {
        if (this.feedAd != null) {
            AdReportUtil.reportExposure(feedAd, x, y);
        }
    }

    @Override
    public void reportRenderFailure(int code, int subCode, String message) {
        if (this.feedAd != null) {
            // Only code is mapped to a message; subCode and message are not passed on, and the
            // first argument is always 1.
            this.feedAd.reportAdExposureFailed(1, AdReportUtil.getErrorMessage(code));
        }
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(AdEventListener listener) {
    }

    @Override
    public void de() {

    }

    @Override
    public void requestApkInfo(ApkInfoListener listener) {
        // Answers at once with the same fixed {"ret":1,...} reply used when no download info
        // exists, so the caller gets its reply within this call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ret", 1);
            jsonObject.put("msg", "no download apk info");
        } catch (JSONException e) {
        }
        if (listener != null) {
            listener.downloadApkInfo(jsonObject.toString());
        }
    }
}
