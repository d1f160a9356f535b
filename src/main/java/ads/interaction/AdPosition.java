/*
 * Presents one ad entry from an API response as a native ad view. The constructor registers with
 * EventBus and wraps the data in an AdClickTracker, whose click listener routes into
 * eventDispatcher. getView() inflates a layout into a FrameLayout, fills the logo, preview and
 * text views from the tracker, and binds the click views and the close button. Render, exposure,
 * click and dismiss pass through eventDispatcher, which sends an AdEvent to the inherited
 * listener, calls the optional BSNativeEventListener and reports bid results and display counts.
 * Dislike events from the bus are matched first by identity, then by tracking id.
 */
package ads.interaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import event.AdEvent;
import event.AdLifecycle;
import app.event.AdEventType;
import app.event.Event;
import app.event.EventBus;
import app.event.EventListener;
import adconfig.AdConfig;
import ads.report.DisplayLimiter;
import ads.mediation.DownloadStateListener;
import ads.model.AdResponse;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;
import app.resource.ResourceIds;
import app.download.ImageLoader2;
import app.download.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdPosition extends NativeAdBase implements AdLifecycle, EventListener {

    private Context context;
    private AdResponse.Ads adData2;
    private FrameLayout adContainer;
    /**
     * Set only at the end of a successful renderView(); while it is false, each getView() call
     * tries to render again.
     */
    private boolean rendered;
    private AdClickTracker adImpl;
    private BSNativeEventListener eventListener;
    private VideoAdListener mediaListener;
    /**
     * Limits bid result 2 to the first click; later clicks still reach the listeners and
     * DisplayLimiter.
     */
    private boolean clicked = false;
    /**
     * Stays -1 until a DISLIKE event aimed at this instance carries a Long id; the follow-up
     * events compare against it.
     */
    private long trackingId = -1;

    public AdPosition(Context context, AdConfig.AdConfigItem adSlot, AdResponse.Ads adData) {
        super(adSlot);
        this.context = context;
        this.adData2 = adData;
        // Stays registered until destroy(). Every instance receives every bus event and filters by
        // event id.
        EventBus.getInstance().register(this);
        initAdImpl();
    }

    private void initAdImpl() {
        adImpl = new AdClickTracker(adData2, this);
        // Clicks the tracker detects on the bound views end up in eventDispatcher.onClicked().
        adImpl.setClickListener(v -> onAdClick(v));
    }

    @Override
    public void setDownloadListener(DownloadStateListener l) {
    }

    @Override
    public void onEvent(Event event) {
        if (event != null) {
            int id = event.getId();
            if (id == AdEventType.DISLIKE) {
                Object[] args = event.getArgs();
                if (args != null) {
                    Object dislikeAd = args[0];
                    // Identity check: only the instance named in args[0] reacts, even when other
                    // AdPosition objects are registered.
                    if (dislikeAd instanceof AdPosition && (AdPosition) dislikeAd == this) {
                        Object trackId = args[1];
                        if (trackId instanceof Long) {
                            trackingId = (Long) trackId;
                        }
                        // The dismissal goes out through the tracker, and bid result 4 through the
                        // base class.
                        adImpl.reportDismiss();
                        reportBidResult(4);
                    }
                }
            } else if (id == AdEventType.DISLIKE_FOLLOW_UP) {
                Object data = event.getData();
                // While trackingId is still -1, only an event carrying -1 matches, so follow-ups
                // normally need an earlier DISLIKE for this ad.
                if (data instanceof Long && ((Long) data).longValue() == trackingId) {
                    reportBidResult(41);
                }
            } else if (id == AdEventType.DISLIKE_DONE) {
                Object data = event.getData();
                if (data instanceof Long && ((Long) data).longValue() == trackingId) {
                    reportBidResult(5);
                }
            }
        }
    }

    @Override
    public void destroy() {
        EventBus.getInstance().unregister(this);
    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public int getECPM() {
        // The floor price comes from the inherited adData, truncated to int (15.9 becomes 15), or
        // is 0 without data.
        int floorCpmPrice = adData != null ? (int) adData.getFloorCpmPrice() : 0;
        int ecpm = adImpl.getECPM();
        ecpm = ecpm >= 0 ? ecpm : 0;
        // A negative tracker value counts as 0, and a 0 is replaced by the tracker's ad type. If
        // the result is still not positive, the floor is returned; for example, tracker -1, ad
        // type 0 and floor 15.9 give 15.
        if (ecpm == 0) ecpm = adImpl.getAdType();
        return ecpm > 0 ? ecpm : floorCpmPrice;
    }


    @Override
    public View getView(Activity context) {
        // Once rendered, the same container comes back untouched, so this method fires exposure at
        // most once.
        if (adData2 != null && !rendered) {
            if (adContainer == null) {
                // Built once with the Activity passed in and reused across retries; it is full
                // width with a height that wraps its content.
                adContainer = new FrameLayout(context);
                adContainer.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            renderView(context, adContainer, adData2);
            // Exposure is reported only after a render attempt succeeds.
            if (rendered && eventDispatcher != null) {
                eventDispatcher.onExposed();
            }
        }
        return adContainer;
    }

    @Override
    public boolean isValid() {
        return false;
    }


    /**
     * Any exception while inflating, filling or binding leaves rendered false and is reported
     * through onRenderFailed() instead of propagating.
     */
    private void renderView(Context context, ViewGroup adContainer, AdResponse.Ads adItem) {
        try {
            List<View> clickViews = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup ad = (ViewGroup) inflater.inflate(ResourceIds.Layout.ume_native_ad_layout, null);
            // Clearing first keeps a retried render from stacking a second layout in the
            // container.
            adContainer.removeAllViews();
            adContainer.addView(ad);

            // 广告标识
            AppCompatImageView adLogo = ad.findViewById(ResourceIds.Id.adLogo);
            // 广告预览图
            AppCompatImageView adPreview = ad.findViewById(ResourceIds.Id.ad_preview);
            // 关闭广告
            AppCompatImageView adClose = ad.findViewById(ResourceIds.Id.dislike);
            // 标题
            AppCompatTextView adTitle = ad.findViewById(ResourceIds.Id.adTitle);
            // 描述
            AppCompatTextView adDesc = ad.findViewById(ResourceIds.Id.adDesc);
            // 子标题
            AppCompatTextView adSubTitle = ad.findViewById(ResourceIds.Id.subTitle);

            // The close view stays out of this list, so tapping it dismisses the ad instead of
            // counting as a click.
            clickViews.add(adLogo);
            clickViews.add(adPreview);
            clickViews.add(adTitle);
            clickViews.add(adDesc);
            clickViews.add(adSubTitle);

            // 广告标识
            if (!TextUtils.isEmpty(adImpl.getLogoUrl())) {
                ImageLoader2.loadCentered(context, adImpl.getLogoUrl(), adLogo);
            } else {
                // Without a logo URL the logo view is hidden; an empty preview or empty texts keep
                // the layout's defaults.
                adLogo.setVisibility(View.GONE);
            }
            // 广告预览图
            if (!TextUtils.isEmpty(adImpl.getImageUrl())) {
                ImageLoader2.loadCentered(context, adImpl.getImageUrl(), adPreview);
            }
            // 标题
            if (!TextUtils.isEmpty(adImpl.getTitle())) {
                adTitle.setText(adImpl.getTitle());
            }
            // 描述
            if (!TextUtils.isEmpty(adImpl.getDescription())) {
                adDesc.setText(adImpl.getDescription());
            }
            // 子标题
            if (!TextUtils.isEmpty(adImpl.getSubTitle())) {
                adSubTitle.setText(adImpl.getSubTitle());
            }

            bindDislikeClick(adClose);
            adImpl.bindViews(ad, clickViews);

            ViewUtils.clipRoundedCorners(adLogo, ResourceIds.Dimen.dp_4);

            if (eventDispatcher != null) {
                eventDispatcher.onRenderSuccess();
            }

            // Set last, so a failure anywhere above leaves it false; onRenderSuccess() has already
            // fired by this point.
            rendered = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (eventDispatcher != null) {
                eventDispatcher.onRenderFailed();
            }
        }
    }

    private void bindDislikeClick(AppCompatImageView adClose) {
        adClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        // adContainer exists here because the close button is bound only inside renderView(),
        // after getView() created the container.
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        if (eventDispatcher != null) {
            eventDispatcher.onDismiss();
        }
    }

    /**
     * Initialized before the constructor body runs, so it is already set when initAdImpl() wires
     * the click listener.
     */
    private BSNativeEventListener eventDispatcher = new BSNativeEventListener() {
        @Override
        public void onClicked() {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(105, AdPosition.this));
            }
            if (eventListener != null) {
                eventListener.onClicked();
            }

            if (!clicked) {
                clicked = true;
                reportBidResult(2);
            }

            // Counted on every click, unlike the once-only bid report.
            DisplayLimiter.getInstance().recordShow(adData, 3);
            BSLogger.i("api clicked");
        }

        @Override
        public void onRenderFailed() {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(110, AdPosition.this));
            }
            if (eventListener != null) {
                eventListener.onRenderFailed();
            }
        }

        @Override
        public void onExposed() {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(103, AdPosition.this));
            }
            if (eventListener != null) {
                eventListener.onExposed();
            }

            // Bid result 1 and the display record are sent on each onExposed() call; getView()
            // makes that call once, after rendering.
            reportBidResult(1);
            DisplayLimiter.getInstance().recordShow(adData, 2);
            BSLogger.i("api exposed");
        }

        @Override
        public void onRenderSuccess() {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(109, AdPosition.this));
            }
            if (eventListener != null) {
                eventListener.onRenderSuccess();
            }
        }

        @Override
        public void onDismiss() {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(106, AdPosition.this));
            }
            if (eventListener != null) {
                eventListener.onDismiss();
            }
        }
    };

    private void onAdClick(View v) {
        if (eventDispatcher != null) {
            eventDispatcher.onClicked();
        }
    }

    @Override
    public void sendWinNotification(int ecpm) {
    }

    @Override
    public void setBidECPM(int ecpm) {
    }

    @Override
    public void setMediaListener(VideoAdListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setAdSize(AdSize size) {

    }
}
