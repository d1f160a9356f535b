/*
 * Wraps one SDK NativeAd so it fits the NativeAdBase contract. The constructor mutes video and
 * registers a status listener, so every later SDK status goes through dispatchStatus, which
 * forwards it to the inherited listener, eventListener or mediaListener, reports bid results and
 * records counts with DisplayLimiter. getView creates a FrameLayout container on first use and
 * calls renderAd until rendering has succeeded once. renderAd inflates the layout, fills the logo,
 * media, image and title, gives the visible views to the SDK as click targets, and sets rendered.
 * The close button removes the container from its parent and sends the same dismiss notifications
 * as an SDK CLOSED status.
 */
package ads.pj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;
import com.syvaren.sdk.AppInfo;
import com.syvaren.sdk.Download;
import com.syvaren.sdk.NativeAd;
import com.syvaren.sdk.Status;

import event.AdEvent;
import event.AdLifecycle;
import ads.mediation.DownloadStateListener;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;

import adconfig.AdConfig;

import app.download.ImageLoader2;
import app.resource.ResourceIds;

import ads.report.DisplayLimiter;

import java.util.ArrayList;
import java.util.List;

public class PijNativeAd extends NativeAdBase implements AdLifecycle {

    /**
     * Always -1, assigned in the constructor.
     */
    public final int position;
    public final AdConfig.AdConfigItem adSlot;
    public final NativeAd nativeAd;

    public FrameLayout adContainer;
    public Context context;
    /**
     * Set only as the last step of renderAd, so getView renders into the container once and
     * afterwards returns the same container untouched.
     */
    public boolean rendered;
    /**
     * Makes reportBidResult(2) run only for the first CLICKED status, even though the SDK may
     * report clicks many times.
     */
    public boolean clicked = false;
    public VideoAdListener mediaListener;
    public BSNativeEventListener eventListener;
    public String label;

    public PijNativeAd(Context context, AdConfig.AdConfigItem adSlot, NativeAd nativeAd) {
        super(adSlot);
        this.context = context;
        this.adSlot = adSlot;
        this.nativeAd = nativeAd;
        this.position = -1;
        nativeAd.setVideoMute(true);
        // Registering here routes statuses from creation on; listener fields are read at dispatch
        // time, so listeners set later still get every status reported after they are set.
        registerStatusListener();
    }

    @Override
    public void setDownloadListener(DownloadStateListener listener) {
        nativeAd.setOnDownloadConfirmListener(new Download.OnDownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Context context, AppInfo appInfo, Download.DownloadConfirmCallBack downloadConfirmCallBack) {
                if (listener == null) {
                    return;
                }
                if (context instanceof Activity) {
                }
            }
        });
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener l) {
        this.eventListener = l;
    }

    @Override
    public void setAdSize(AdSize adSize) {

    }

    @Override
    public void setMediaListener(VideoAdListener l) {
        this.mediaListener = l;
    }

    @Override
    public void setBidECPM(int bidEcpm) {

    }

    /**
     * Returns null when either nativeAd or its AppInfo is missing.
     */
    @Override
    public String getApkInfoUrl() {
        if (nativeAd != null) {
            AppInfo appInfo = nativeAd.getAppInfo();
            if (appInfo != null) {
                return appInfo.apkInfoUrl;
            }
        }
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Priority is: a null nativeAd gives -1 even when a floor exists, a positive SDK eCPM wins,
     * otherwise the slot floor truncated to int. Example: floor 12.7 with SDK eCPM 0 gives 12; the
     * same floor with SDK eCPM 30 gives 30.
     */
    @Override
    public int getECPM() {
        int adPrice = 0;
        if (adSlot != null) {
            adPrice = (int) adSlot.getFloorCpmPrice();
        }
        if (nativeAd != null) {
            int ecpm = nativeAd.getECPM();
            if (ecpm > 0) {
                return ecpm;
            }
        } else {
            return -1;
        }
        return adPrice;
    }

    /**
     * Returns adContainer, which stays null when nativeAd is null and nothing else assigned it; if
     * renderAd throws before its end, rendered stays false and the next call renders again into
     * the same container.
     */
    @Override
    public View getView(Activity activity) {
        if (nativeAd != null && !rendered) {
            if (adContainer == null) {
                adContainer = new FrameLayout(activity);
                adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            renderAd(activity, adContainer, nativeAd);
        }
        return adContainer;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void sendWinNotification(int secondPrice) {

    }

    public final void registerStatusListener() {
        if (nativeAd == null) {
            return;
        }
        // The lambda holds this wrapper, so statuses reach the wrapper's current listeners until
        // the SDK ad is destroyed.
        nativeAd.setOnStatusChangedListener(status -> {
            dispatchStatus(status);
        });
    }

    /**
     * True only when getAdType() is exactly 1; a null nativeAd gives false.
     */
    public final boolean isVideoAd() {
        if (nativeAd != null) {
            if (nativeAd.getAdType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Statuses not listed here are ignored. CLICKED notifies both listeners and records
     * DisplayLimiter kind 3 on every click but reports the bid result once; EXPOSED records kind
     * 2. The ERROR event carries code 5003 and a message but no reference to this ad.
     */
    private void dispatchStatus(Status status) {
        if (status == Status.EXPOSED) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(103, this));
            }
            if (eventListener != null) {
                eventListener.onExposed();
            }
            reportBidResult(1);
            DisplayLimiter.getInstance().recordShow(adSlot, 2);
            BSLogger.i("pj exposed");
        } else if (status == Status.CLICKED) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(105, this));
            }
            if (eventListener != null) {
                eventListener.onClicked();
            }
            if (!clicked) {
                clicked = true;
                reportBidResult(2);
            }
            DisplayLimiter.getInstance().recordShow(adSlot, 3);
            BSLogger.i("pj clicked");
        } else if (status == Status.ERROR) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(107, 5003, "pj ad error."));
            }
            BSLogger.i("pj ad error.");
        } else if (status == Status.CLOSED) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(106, this));
            }
            if (eventListener != null) {
                eventListener.onDismiss();
            }
            BSLogger.i("pj closed");
        } else if (status == Status.VIDEO_START) {
            if (mediaListener != null) {
                mediaListener.onAdVideoStart(this);
            }
            reportBidResult(7);
        } else if (status == Status.VIDEO_PAUSE) {
            if (mediaListener != null) {
                mediaListener.onVideoPause(this);
            }
            reportBidResult(71);
        } else if (status == Status.VIDEO_COMPLETE) {
            if (mediaListener != null) {
                mediaListener.onAdVideoEnd(this);
            }
            reportBidResult(73);
        } else if (status == Status.VIDEO_ERROR) {
            if (mediaListener != null) {
                mediaListener.onAdFailed(this, new AdError(5003, "pj video error."));
            }
        } else if (status == Status.DOWNLOAD_SUCCESSFUL) {
            reportBidResult(41);
        }
    }

    /**
     * Acts only while the container still has a parent, so a second tap after removal sends no
     * duplicate dismiss notification.
     */
    private void dismissAd(View v) {
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            if (listener != null) {
                listener.onAdEvent(new AdEvent(106, this));
            }
            if (eventListener != null) {
                eventListener.onDismiss();
            }
        }
    }

    /**
     * Works on the nativeAd parameter rather than the field, while the main image is loaded with
     * the constructor's context.
     */
    public final void renderAd(Context context, ViewGroup parent, NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        final List<View> clickViewList = new ArrayList<>();
        // Inflated with a null root, so the layout's size comes from how parent.addView lays it
        // out.
        final ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.Layout.ume_native_pj_layout, null);
        AppCompatImageView mIvPicture = layout.findViewById(ResourceIds.Id.ad_preview);
        ViewGroup mostInnerFl = layout.findViewById(ResourceIds.Id.video_container);
        AppCompatTextView mTvTitle = layout.findViewById(ResourceIds.Id.subTitle);
        AppCompatImageView mIvClose = layout.findViewById(ResourceIds.Id.dislike);
        AppCompatImageView mTag = layout.findViewById(ResourceIds.Id.ad_tag);

        // Clears whatever an earlier render attempt left in the parent before adding the new
        // layout.
        parent.removeAllViews();
        parent.addView(layout);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        String adLogoUrl = nativeAd.getMark();
        // Without a mark URL the tag is hidden and its own layout params, or just its width and
        // height copied onto new ones, go to applyContainer; with a URL the params are zero-sized
        // and the logo is loaded into the tag at 100 by 100.
        if (TextUtils.isEmpty(adLogoUrl)) {
            ViewGroup.LayoutParams params3 = mTag.getLayoutParams();
            if (params3 instanceof FrameLayout.LayoutParams) {
                layoutParam = (FrameLayout.LayoutParams) params3;
            } else {
                layoutParam.width = params3.width;
                layoutParam.height = params3.height;
            }
            mTag.setVisibility(View.GONE);
        } else {
            layoutParam.width = 0;
            layoutParam.height = 0;
            mTag.setVisibility(View.VISIBLE);
            ImageLoader2.loadResized(context, adLogoUrl, 100, 100, mTag);
        }
        int type = nativeAd.getMaterialType();
        // Only material types 8, 7 and 4 ask the SDK for a media view; when it returns null the
        // video container keeps its inflated visibility and is not made clickable.
        if (type == 8 || type == 7 || type == 4) {
            View adView = nativeAd.applyMediaView(context);
            if (adView != null) {
                mostInnerFl.addView(adView);
                mostInnerFl.setVisibility(View.VISIBLE);
                clickViewList.add(mostInnerFl);
            }
        } else {
            mostInnerFl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(nativeAd.getMainImage())) {
            ImageLoader2.loadCentered(this.context, nativeAd.getMainImage(), mIvPicture);
            mIvPicture.setVisibility(View.VISIBLE);
            clickViewList.add(mIvPicture);
        } else {
            mIvPicture.setVisibility(View.GONE);
        }
        String title = nativeAd.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            clickViewList.add(mTvTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        // Only views that are shown are passed as click targets; the close button is never in the
        // list, so its tap goes to dismissAd.
        nativeAd.applyContainer(layout, clickViewList, layoutParam);

        mIvClose.setOnClickListener(v -> {
            dismissAd(v);
        });
        if (eventListener != null) {
            eventListener.onRenderSuccess();
        }
        if (listener != null) {
            listener.onAdEvent(new AdEvent(109, this));
        }
        // Set after the success notifications, so an exception anywhere above leaves the ad
        // unrendered and retried by getView.
        rendered = true;
    }

}
