/*
 * Wraps one native ad record from the Lenovo SDK so the mediation layer can render, track and
 * price it. The constructor stores the record and registers SDK ad and video callbacks. These
 * callbacks become AdEvent codes for the shared listener, calls on the optional
 * BSNativeEventListener and VideoAdListener, bid-result reports and DisplayLimiter records.
 * getView builds the ad view once into a reused FrameLayout, and inflateAdView fills the layout
 * from the record and lets the SDK bind it. The dislike button detaches that container through
 * dismissAd, and destroy releases the SDK record.
 */
package lenovo.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.nativ.LXNativeEventListener;
import com.lenovo.sdk.ads.nativ.LXNativeMediaListener;
import com.lenovo.sdk.ads.nativ.LXNativeRenderData;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import app.download.ImageLoader2;

import app.resource.ResourceIds;

import event.AdEvent;
import event.AdEventListener;
import event.AdLifecycle;

import ads.mediation.DownloadStateListener;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;

import java.util.ArrayList;
import java.util.List;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

public class LenovoNativeAd extends NativeAdBase implements AdLifecycle {
    public FrameLayout adContainer;
    public String adLabel;
    public Context context;
    /**
     * Set only after a successful render; once true, getView returns the existing container
     * without inflating again, while a failed render leaves it false so a later call retries.
     */
    public boolean rendered;
    public LXNativeRenderData nativeData = null;
    public BSNativeEventListener eventListener = null;
    /**
     * Makes reportBidResult(2) run once per instance however many clicks arrive, while
     * DisplayLimiter still records every click.
     */
    public boolean clicked = false;
    public VideoAdListener mediaListener = null;
    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the inflated ad always spans the container's
     * width.
     */
    public final int renderWidth = -1;

    /**
     * ad must be non-null, because both bind calls below dereference nativeData at once and would
     * throw NullPointerException.
     */
    public LenovoNativeAd(Context context, AdConfig.AdConfigItem slot, LXNativeRenderData ad) {
        super(slot);
        this.context = context;
        this.nativeData = ad;
        bindEventListener();
        bindMediaListener();
    }

    /**
     * Does nothing unless the container is currently attached, so a second tap fires no second
     * dismiss events; adContainer exists by then because getView created it before the dislike
     * button could be shown.
     */
    private void dismissAd(View sender) {
        if (this.adContainer.getParent() != null) {
            ((ViewGroup) this.adContainer.getParent()).removeView(this.adContainer);
            AdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdEvent(new AdEvent(106, this));
            }
            BSNativeEventListener bSNativeEventListener = this.eventListener;
            if (bSNativeEventListener != null) {
                bSNativeEventListener.onDismiss();
            }
        }
    }

    @Override
    public void setDownloadListener(DownloadStateListener downloadStateListener) {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void destroy() {
        // Only the SDK record is released; the container, its views and the rendered flag are left
        // as they are.
        LXNativeRenderData lXNativeRenderData = this.nativeData;
        if (lXNativeRenderData != null) {
            lXNativeRenderData.destroy();
        }
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setMediaListener(VideoAdListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public void setAdSize(AdSize size) {
    }

    /**
     * Prefers the SDK's own eCPM when it is positive, else the configured slot price truncated to
     * int: SDK 0 with price 12.7 gives 12. Without an SDK record the result is -1 even when a slot
     * price exists.
     */
    @Override
    public int getECPM() {
        int ecpm = 0;
        AdConfig.AdConfigItem adConfigItem = this.adData;
        if (adConfigItem != null) {
            ecpm = (int) adConfigItem.getPrice();
        }
        LXNativeRenderData lXNativeRenderData = this.nativeData;
        if (lXNativeRenderData != null) {
            int lxEcpm = lXNativeRenderData.getECPM();
            return lxEcpm > 0 ? lxEcpm : ecpm;
        }
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void setBidECPM(int price) {
    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public View getView(Activity activity) {
        // Renders at most once per instance; when nativeData is null and no container was ever
        // made, this returns null.
        if (this.nativeData != null && !this.rendered) {
            if (this.adContainer == null) {
                this.adContainer = new FrameLayout(activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height wrapping the ad.
                this.adContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            }
            View lenovoAdView = inflateAdView(activity, this.nativeData);
            if (lenovoAdView != null) {
                ViewGroup.LayoutParams layoutParams = lenovoAdView.getLayoutParams();
                // Keeps any params already on the bound view but forces the width to MATCH_PARENT;
                // height falls back to WRAP_CONTENT only when there are no params.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(this.renderWidth, -2);
                } else {
                    layoutParams.width = this.renderWidth;
                }
                this.adContainer.addView(lenovoAdView, layoutParams);
                BSNativeEventListener bSNativeEventListener = this.eventListener;
                if (bSNativeEventListener != null) {
                    bSNativeEventListener.onRenderSuccess();
                }
                // Like the other listeners, listener is null-checked first.
                if (this.listener != null) {
                    this.listener.onAdEvent(new AdEvent(109, this));
                }
                this.rendered = true;
            } else {
                // A null bound view counts as a render failure; rendered stays false and the empty
                // container is still returned.
                BSNativeEventListener bSNativeEventListener2 = this.eventListener;
                if (bSNativeEventListener2 != null) {
                    bSNativeEventListener2.onRenderFailed();
                }
            }
        }
        return this.adContainer;
    }

    /**
     * Inflates the layout, fills the preview image and title from bean, then passes the root to
     * bean.bindAdToView with the preview, root and video container as click targets. The view the
     * SDK returns, not adView, is what getView adds to the container. The layout must contain all
     * four ids, since none of the lookups is null-checked.
     */
    public final View inflateAdView(Context context, LXNativeRenderData bean) {
        ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.Layout.ume_native_lx_layout, null);
        AppCompatImageView ivPreview = (AppCompatImageView) adView.findViewById(ResourceIds.Id.ad_preview);
        ViewGroup videoContainer = (ViewGroup) adView.findViewById(ResourceIds.Id.video_container);
        AppCompatTextView tvTitle = (AppCompatTextView) adView.findViewById(ResourceIds.Id.subTitle);
        View clickDislike = (AppCompatImageView) adView.findViewById(ResourceIds.Id.dislike);
        List<View> views = new ArrayList<>();
        views.add(ivPreview);
        views.add(adView);
        views.add(videoContainer);
        clickDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LenovoNativeAd.this.dismissAd(view);
            }
        });
        ImageLoader2.loadCentered(this.context, bean.getImgUrl(), ivPreview);
        tvTitle.setText(bean.getTitle());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        // bottom | end
        layoutParams.gravity = 8388693;
        View boundView = bean.bindAdToView(adView, views, layoutParams);
        // Material types 8 and 7 show the SDK media view inside videoContainer; every other type
        // hides it (visibility 0 is VISIBLE, 8 is GONE).
        if (bean.getMaterialType() == 8 || bean.getMaterialType() == 7) {
            View videoView = bean.getMediaView(context);
            // The media view is moved only when it is not already in videoContainer. Its old
            // parent is emptied first, because Android throws if a view that still has a parent is
            // added elsewhere.
            if (videoView.getParent() != videoContainer) {
                videoContainer.removeAllViews();
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeAllViews();
                }
                videoContainer.addView(videoView);
            }
            videoContainer.setVisibility(0);
        } else {
            videoContainer.setVisibility(8);
        }
        return boundView;
    }

    /**
     * True only when an SDK record exists and reports interaction type 1; onADClicked uses it to
     * decide on the extra event 407.
     */
    public final boolean isInteractionAd() {
        LXNativeRenderData lXNativeRenderData = this.nativeData;
        if (lXNativeRenderData == null || lXNativeRenderData.getInteractionType() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Each callback null-checks listener and eventListener. Events that arrive before those are
     * set still produce bid reports and DisplayLimiter records, but no notifications.
     */
    public final void bindEventListener() {
        this.nativeData.setNativeEventListener(new LXNativeEventListener() {
            @Override
            public void onError(LXError error) {
                if (LenovoNativeAd.this.listener != null) {
                    // Unlike the other events, the error event carries the SDK code and message
                    // rather than this ad.
                    LenovoNativeAd.this.listener.onAdEvent(new AdEvent(107, error.getErrorCode(), error.getErrorMsg()));
                }
                BSLogger.i("lx error code=" + error.getErrorCode() + ", msg=" + error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                if (LenovoNativeAd.this.listener != null) {
                    LenovoNativeAd.this.listener.onAdEvent(new AdEvent(103, LenovoNativeAd.this));
                }
                if (LenovoNativeAd.this.eventListener != null) {
                    LenovoNativeAd.this.eventListener.onExposed();
                }
                LenovoNativeAd.this.reportBidResult(1);
                // Exposures are recorded with kind 2, clicks with 3 below, and requests with 1 in
                // the loader.
                DisplayLimiter.getInstance().recordShow(LenovoNativeAd.this.adData, 2);
                BSLogger.i("lx exposed.");
            }

            @Override
            public void onADClicked() {
                NativeAdBase nativeAdBase = LenovoNativeAd.this;
                AdEventListener listener = nativeAdBase.listener;
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, nativeAdBase));
                    // Nested inside the listener check, so 407 is sent only when a listener is set
                    // and always after event 105.
                    if (LenovoNativeAd.this.isInteractionAd()) {
                        LenovoNativeAd.this.listener.onAdEvent(new AdEvent(407));
                    }
                }
                if (LenovoNativeAd.this.eventListener != null) {
                    LenovoNativeAd.this.eventListener.onClicked();
                }
                if (!LenovoNativeAd.this.clicked) {
                    LenovoNativeAd.this.clicked = true;
                    LenovoNativeAd.this.reportBidResult(2);
                }
                DisplayLimiter.getInstance().recordShow(LenovoNativeAd.this.adData, 3);
                BSLogger.i("lx clicked.");
            }

            @Override
            public void onStatusChanged() {
            }
        });
    }

    /**
     * Forwards SDK video callbacks to mediaListener when it is set. Start, pause and completion
     * are also reported through reportBidResult with 7, 71 and 73, while errors are forwarded
     * without a report and resume is ignored.
     */
    public final void bindMediaListener() {
        this.nativeData.setNativeMediaListener(new LXNativeMediaListener() {
            @Override
            public void onVideoError(LXError error) {
                if (LenovoNativeAd.this.mediaListener != null) {
                    // The SDK error's code and message are copied into an AdError, and this ad is
                    // the failing source.
                    LenovoNativeAd.this.mediaListener.onAdFailed(LenovoNativeAd.this, new AdError(error.getErrorCode(), error.getErrorMsg()));
                }
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoStart() {
                if (LenovoNativeAd.this.mediaListener != null) {
                    LenovoNativeAd.this.mediaListener.onAdVideoStart(LenovoNativeAd.this);
                }
                LenovoNativeAd.this.reportBidResult(7);
            }

            @Override
            public void onVideoPause() {
                if (LenovoNativeAd.this.mediaListener != null) {
                    LenovoNativeAd.this.mediaListener.onVideoPause(LenovoNativeAd.this);
                }
                LenovoNativeAd.this.reportBidResult(71);
            }

            @Override
            public void onVideoComplete() {
                if (LenovoNativeAd.this.mediaListener != null) {
                    LenovoNativeAd.this.mediaListener.onAdVideoEnd(LenovoNativeAd.this);
                }
                LenovoNativeAd.this.reportBidResult(73);
            }
        });
    }
}
