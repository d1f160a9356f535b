/*
 * Loads one ByteDance express banner for an Activity and exposes it through the BannerAd
 * interface. load builds an AdSlot from posId and the screen width, and SDK callbacks come back by
 * name to dispatch through ListenerAdapter. A loaded ad is rendered, the render callback supplies
 * the view, and either show or that callback adds the view to the container, but only once. The
 * load listener hears a single outcome and is then cleared along with the activity, while clicks,
 * exposure, cancel and render errors go to the status listener. destroy tears down the SDK ad,
 * removes the view and drops all references.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TtBannerAd extends AbstractAd implements BannerAd {

    /**
     * Needed to create the SDK loader and the dislike callback; released once the load outcome has
     * been reported.
     */
    public Activity activity;
    public final JSONObject params;
    public OnLoadListener<BannerAd> loadListener;
    /**
     * Keeps adView from being added to a container twice when both show and onRenderSuccess try to
     * attach it.
     */
    public boolean attached = false;
    /**
     * Set only by onRenderSuccess, so show returns false until rendering has finished.
     */
    public View adView;
    /**
     * Recorded by show so that a later render success or dislike selection can reach it.
     */
    public ViewGroup container;
    public TTNativeExpressAd nativeAd;
    public OnStatusChangedListener statusListener;

    public TtBannerAd(Activity activity, JSONObject params, OnLoadListener<BannerAd> listener) {
        this.activity = activity;
        this.params = params;
        this.loadListener = listener;
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void load() {
        try {
            // The exception thrown here is caught below and reported as load error 1005.
            if (activity == null) {
                throw new IllegalArgumentException("No activity is obtained !");
            }
            String adId = params.optString("posId");
            // The screen width in dp is passed as the accepted width; the height is fixed at
            // 80.
            int dpW = (int) (Resources.getSystem().getDisplayMetrics().widthPixels
                    / Resources.getSystem().getDisplayMetrics().density);
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            // On a screen 1080 px wide with density 3.0, dpW is 360 and the slot asks for a 360 by
            // 80 dp view; the int cast drops fractions, so 1080 / 2.75 = 392.7 becomes 392.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(dpW, 80.0F)
                    .build();
            AdLogger.log("TT","B -> start-load");
            // The adapter routes the SDK callbacks back into dispatch on this object.
            adNative.loadBannerExpressAd(adSlot, ListenerAdapter.create(this));
        } catch (Throwable e) {
            AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
    }

    @Override
    public void destroy() {
        // The view is removed only if show recorded a container; the SDK ad is destroyed first,
        // then every reference is dropped.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (container != null) {
            container.removeView(adView);
            container = null;
            adView = null;
        }
        activity = null;
        statusListener = null;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setECPM(int value) {
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // The listener is called at once with null arguments and is not stored.
        if (listener != null) {
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        if (container == null) {
            AdLogger.log("TT", "B -> show: container is null");
            return false;
        }
        if (adView == null) {
            AdLogger.log("TT", "B -> show: Please call after load");
            return false;
        }
        // The container is recorded on every call, but the view is added to a container at most
        // once over this object's life.
        this.container = container;
        if (!attached) {
            container.addView(adView);
            attached = true;
        }
        return true;
    }

    @Override
    public void dispatch(String action, Object... args) {
        AdLogger.log("TT","B -> " + action + ": " + Arrays.toString(args));
        int code;
        String message;
        switch (action) {
            case "onAdShow":
                // Each exposure sends PRESENTED and then EXPOSED, in that order.
                AbstractAd.notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onAdClicked":
                AbstractAd.notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onCancel":
                AbstractAd.notifyStatus(statusListener, Status.CLOSED);
                break;
            case "onSelected":
                // Acts only when show recorded a container and the view has rendered; the
                // container is hidden as well, and no status event is sent.
                if (container != null && adView != null) {
                    container.removeView(adView);
                    container.setVisibility(View.GONE);
                }
                break;
            case "onNativeExpressAdLoad":
                onNativeAdLoaded(args);
                break;
            case "onRenderFail":
            case "onError":
                // Load errors go only to the load listener, and only once, with the code from
                // args[0] and the message from args[1]; if the code cast fails, both stay 0 and
                // empty.
                if ("onError".equals(action)) {
                    if (loadListener != null) {
                        code = 0;
                        message = "";
                        try {
                            code = (int) args[0];
                            message = "" + args[1];
                        } catch (Throwable tr) {
                            // Ignore
                        }
                        loadListener.onLoadFailed(code, message);
                        loadListener = null;
                        activity = null;
                    }
                } else {
                    // Render failures go to the status listener as ERROR, not to the load
                    // listener.
                    code = 0;
                    message = "";
                    try {
                        // onRenderFail(View, String msg, int code): if args[2] is missing or not an
                        // int, ERROR is sent with code 0 and an empty message.
                        code = (int) args[2];
                    } catch (Throwable tr) {
                        AbstractAd.notifyStatus(statusListener, Status.ERROR.apply(code, message));
                        return;
                    }
                    try {
                        message = "" + args[1];
                    } catch (Throwable tr) {
                        // Ignore
                    }
                    AbstractAd.notifyStatus(statusListener, Status.ERROR.apply(code, message));
                }
                break;
            case "onRenderSuccess":
                // 给模板加载成功的模板view设置给adView
                try {
                    // The rendered view becomes adView; if a container is already known and
                    // nothing is attached yet, the view is added now, otherwise show adds it
                    // later. A non-View argument is ignored.
                    adView = (View) args[0];
                    if (!attached && container != null) {
                        container.addView(adView);
                        attached = true;
                    }
                } catch (Throwable tr) {
                    // ignore
                }
                break;
            default:
                break;
        }
    }

    private void onNativeAdLoaded(Object[] args) {
        try {
            // Only the first ad in the returned list is used; an empty or null list throws and is
            // reported as error 1005.
            nativeAd = ((List<TTNativeExpressAd>) args[0]).get(0);
            // render and the interaction and dislike listeners are set only when both the ad and
            // the activity exist; the dislike callback needs the activity, so the activity is
            // released only after these calls.
            if (null != nativeAd && activity != null) {
                nativeAd.render();
                nativeAd.setExpressInteractionListener(ListenerAdapter.create(this));
                nativeAd.setDislikeCallback(activity, ListenerAdapter.create(this));
            }
            // onLoaded fires before rendering finishes, so show may still return false until
            // onRenderSuccess supplies adView.
            if (loadListener != null) {
                loadListener.onLoaded(this);
                loadListener = null;
                activity = null;
            }
        } catch (Throwable e) {
            AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
            activity = null;
        }
    }
}
