/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One plain landscape image ad that opens a page (no app download): registered creatives report a
 * click when tapped; the ad is exposed once its container is on screen.
 */
public class StandInNativeResponse implements NativeResponse {
    private final String adId;
    private final String title;
    private AdInteractionListener listener;
    private boolean exposed;

    public StandInNativeResponse(String adId, String title) {
        this.adId = adId;
        this.title = title;
    }

    /**
     * Fixed at 1280 by 720 here, whereas Baidu answers the size of the loaded main image.
     */
    public int getMainPicWidth() {
        return 1280;
    }

    public int getMainPicHeight() {
        return 720;
    }

    public String getExtras() {
        return "{}";
    }

    /**
     * Always empty here, whereas Baidu gives the loaded ad's eCPM level.
     */
    public String getECPMLevel() {
        return "";
    }

    public int getAdActionType() {
        return 1;
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public String getBrandName() {
        return "Stand-in";
    }

    public String getIconUrl() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public long getAppSize() {
        return 0;
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public String getAppFunctionLink() {
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return title + " of " + adId;
    }

    public String getImageUrl() {
        return "file:///android_asset/stand-in-ad/" + adId + ".png";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public void registerViewForInteraction(View container, List<View> creatives, List<View> downloadViews, AdInteractionListener listener) {
        this.listener = listener;
        if (creatives != null) {
            for (View view : creatives) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        if (container.isAttachedToWindow()) {
            expose();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }

    public void setAdPrivacyListener(AdPrivacyListener listener) {
    }

    /** It downloads no app. */
    public void resumeAppDownload() {
    }

    public void pauseAppDownload() {
    }

    /** Auction results have no server to go to here. */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, Map<String, Object> params) {
    }
}
