/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;
import java.util.Map;

/**
 * One plain image ad: bound views report a click when tapped; the ad is exposed once its container
 * is on screen. It is no app ad, so it has no MIIT info.
 */
public class NativeUnifiedADData {
    public static final int NATIVE_2IMAGE_2TEXT = 1;

    private final String posId;
    private final String title;
    private NativeADEventListener listener;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidEcpm = -1;
    private Map<String, Object> winNotice, lossNotice;
    private boolean exposed;

    public NativeUnifiedADData(String posId, String title) {
        this.posId = posId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return title + " of " + posId;
    }

    public String getImgUrl() {
        return "file:///android_asset/stand-in-ad/" + posId + ".png";
    }

    public String getIconUrl() {
        return "";
    }

    /**
     * This is fixed at 1280 by 720 here, while the real SDK reports the creative's size.
     */
    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public int getAdPatternType() {
        return NATIVE_2IMAGE_2TEXT;
    }

    public boolean isAppAd() {
        return false;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }

    /**
     * The notice is only kept here, while the real SDK sends it to its server.
     */
    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /**
     * Exposure here comes as soon as the container is attached, while the real SDK waits for the
     * ad to be visible on screen.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onADClicked();
                });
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

    public void destroy() {
        listener = null;
    }
}
