/*
 * Wraps one loaded KsFeedAd as a NativeAdBase so the mediation layer can price it, show its view
 * and receive its events. The constructor attaches the SDK interaction listener at once. From then
 * on its callbacks pass each event to the inherited listener, to the optional
 * BSNativeEventListener, and to bid and display reporting. getView sends the display event the
 * first time it finds a listener, then asks the SDK for the view. Pricing prefers the SDK's live
 * eCPM and falls back to the cpm in the inherited adData.
 */
package ads.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import event.AdEvent;
import event.AdLifecycle;

import ads.mediation.DownloadStateListener;

import ads.report.DisplayLimiter;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;

import adconfig.AdConfig;

public class KsFeedAdData extends NativeAdBase implements AdLifecycle {

    public static final String TAG = "KSNativeExpressAdDataAd";

    public KsFeedAd ksFeedAd;

    /**
     * Flips to true only inside getView when a listener exists, so a call made before setListener
     * does not use up the single display report.
     */
    public boolean viewInitialized;    //仅首次获取 view 时上报展示

    public final Context context;

    public String adSource;

    public View adView;

    public final int position;

    public BSNativeEventListener nativeEventListener;

    public boolean clicked = false;    //防止重复点击


    public KsFeedAdData(Context context, AdConfig.AdConfigItem adSlot, KsFeedAd ksFeedAd,int  position) {
        super(adSlot);

        this.ksFeedAd = ksFeedAd;
        this.context = context;
        // Any negative position becomes -1; zero and above are kept as given.
        this.position = position < 0 ? -1 : position;

        // Runs during construction, so ksFeedAd must be non-null here or this call throws
        // NullPointerException.
        bindInteractionListener();
    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getECPM() {
        // Example: with an adData cpm of 12.9 and an SDK eCPM of 0 the result is 12, because the
        // cast truncates, while an SDK eCPM of 30 is returned as is. With no ksFeedAd the result
        // is -1, even when adData has a cpm.
        int price = 0;
        if (null != adData) {
            price = (int) adData.getCpm(); //之前的cpm
        }

        if (ksFeedAd != null) {
            int ksEcpm = ksFeedAd.getECPM(); //ks 的实时 cpm
            return ksEcpm > 0 ? ksEcpm : price;
        }

        return -1;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    //当前显示广告的 view
    @Override
    public View getView(Activity context) {
        //广告展示
        if (listener != null && !viewInitialized) {
            viewInitialized = true;
            listener.onAdEvent(new AdEvent(109, this));
        }

        // A fresh view is fetched from the SDK on every call and replaces adView; the display
        // event above is sent before this fetch.
        adView = ksFeedAd.getFeedView(context);

        return adView;
    }

    @Override
    public void setDownloadListener(DownloadStateListener listener) {

    }

    @Override
    public void sendWinNotification(int price) {
        // The winning price goes straight to the SDK as the bid eCPM; setBidECPM below does not
        // touch the SDK.
        ksFeedAd.setBidEcpm(price);
    }

    @Override
    public void setBidECPM(int bidEcpm) {

    }

    @Override
    public void setAdSize(AdSize adSize) {

    }

    @Override
    public void setMediaListener(VideoAdListener listener) {
    }

    private void bindInteractionListener() {


        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            // The click event and media callback fire on every click, and so does the 3 record.
            // The clicked flag only keeps reportBidResult(2) to once.
            @Override
            public void a() {
                //点击
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, KsFeedAdData.this));
                }

                //上报给媒体
                if (nativeEventListener != null) {
                    nativeEventListener.onClicked();
                }

                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }

                DisplayLimiter.getInstance().recordShow(adData, 3);
            }

            @Override
            public void b() {
                //曝光
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(103, KsFeedAdData.this));
                }

                //公布广告进行曝光
                if (nativeEventListener != null) {
                    nativeEventListener.onExposed();
                }

                // Unlike the click path, nothing guards this, so every run of b() reports bid
                // result 1 and records another display entry.
                reportBidResult(1);

                DisplayLimiter.getInstance().recordShow(adData, 2);
            }

            @Override
            public void c() {
                //关闭
                if (listener != null) {
                    // Closing only notifies the two listeners; no bid result or display record is
                    // sent.
                    listener.onAdEvent(new AdEvent(106, KsFeedAdData.this));
                }

                //关闭广告
                if (nativeEventListener != null) {
                    nativeEventListener.onDismiss();
                }
            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }
        });
    }

    @Override
    public void setNativeEventListener( BSNativeEventListener nativeEventListener) {
        // May be set after construction; the callbacks read this field each time they run, so a
        // late listener still receives later events.
        this.nativeEventListener = nativeEventListener;
    }
}
