/*
 * Wraps one ad from an AdResponse as native ad data and records how the user interacts with it.
 * bindViews hooks up three things: a touch listener that copies the down and up events and stamps
 * lastUpTime, a layout listener that reports the impression once the view is visible enough, and
 * click listeners that send every click to handleClick. handleClick reports the click, then opens
 * a deep link and web page or starts a download depending on the interaction type, and finally
 * calls the outside listener. All reports go to AdStatsUtil with this ad's tracking events, and
 * the reported and impressionReported flags keep the click and impression reports to one each per
 * instance.
 */
package ads.interaction;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import ads.model.AdResponse;

import app.download.DeepLinkUtil;
import app.download.IntentUtils;
import app.download.ViewUtils;
import app.download2.DownloadHelper;
import app.event.AdEventType;
import app.event.Event;
import app.event.EventBus;

import com.braranor.ads.web.BSWebActivity;

import stats.AdStatsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告交互跟踪
 */
public class AdClickTracker implements NativeAdData, View.OnTouchListener{

    /**
     * Null when the ad carries no native block; getImageUrl, getLogoUrl and getSubTitle check
     * for that, getDescription and getTitle do not.
     */
    public final AdResponse.NativeBean nativeAd;
    /**
     * Interaction block of the ad; when it is null, getPackageName and getAppName return empty
     * strings.
     */
    public final AdResponse.Interaction appInfo;

    /**
     * Event tracks read once in the constructor; every report and getTrackingUrls use this list.
     */
    public final List<AdResponse.EventTrack> trackingEvents;
    /**
     * Set by reportImpressionAt after its first report, so later calls send nothing.
     */
    public boolean impressionReported;
    public AdResponse.Ads adInfo;
    public AdPosition adPosition;
    public AdClickListener clickListener;
    /**
     * Wall-clock time of the last ACTION_UP, 0 until the first one; every report passes it to
     * buildTimeParams.
     */
    public long lastUpTime = 0;

    /**
     * nativeAd, appInfo and trackingEvents are read from adInfo only here, so assigning a new
     * adInfo later leaves them pointing at the old ad.
     */
    public AdClickTracker(@NonNull AdResponse.Ads adInfo ,AdPosition adPosition) {
        this.adInfo = adInfo;
        this.adPosition = adPosition;

        this.nativeAd = this.adInfo.getNativeAd();

        this.appInfo = this.adInfo.getInteraction();

        this.trackingEvents= this.adInfo.getEventTracks();
    }

    /**
     * Returns the interaction URL, or an empty string when there is no interaction block.
     */
    @Override
    public String getPackageName() {
        if (appInfo != null) {
            return appInfo.getUrl();
        }
        return "";
    }

    /**
     * Returns the interaction's deep link URL, or an empty string when there is no interaction
     * block.
     */
    @Override
    public String getAppName() {
        if ( appInfo != null){
            return appInfo.getDplinkUrl();
        }
        return "";
    }



    /**
     * Returns the ad's bid price.
     */
    @Override
    public int getAdType() {
        return adInfo.getBidPrice();
    }



    /**
     * Takes the first entry of the native block's image list; a missing block, an empty list or a
     * null first entry gives an empty string.
     */
    @Override
    public String getImageUrl() {
        if(nativeAd != null){
            List<AdResponse.ImageInfo> imageInfo = nativeAd.getCtimg();
            if (imageInfo != null && imageInfo.size()>0){
                AdResponse.ImageInfo imageCT = imageInfo.get(0);
                if (imageCT != null){
                    return imageCT.getUrl();
                }
            }
        }

        return "";
    }



    @Override
    public String getSubTitle() {
        if (nativeAd != null){
            return nativeAd.getIntro();
        }
        return "";
    }

    /**
     * Returns the notify URLs of the first track whose type equals eventType, or null when none
     * matches.
     */
    @Override
    public List<String> getTrackingUrls(int eventType) {
        for (AdResponse.EventTrack event : this.trackingEvents) {
            if (event.getEventType() == eventType) {
                return event.getNotifyUrls();
            }
        }
        return null;
    }

    @Override
    public void bindViews(View adView, List<View> clickViews) {
        // reportClick reads downEvent and upEvent, so this listener has to record them before a
        // click arrives.
        adView.setOnTouchListener(this);
        adView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // report the impression once, as soon as the view is visible enough
                        if (ViewUtils.isVisibleEnough(adView)) {
                            // Unregistering here stops later layout passes from calling back at
                            // all.
                            adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            long loadReportTime = System.currentTimeMillis();
                            // Actual end time and current time are the same instant, and 1 is
                            // passed through as the report code.
                            reportImpressionAt(loadReportTime,loadReportTime, 1);

                        }
                    }
                });
        for(View view : clickViews){
            view.setOnClickListener(v -> AdClickTracker.this.handleClick(v));
        }
    }

    @Override
    public String getDescription() {
        return nativeAd.getDesc();
    }

    /**
     * Returns the ad's price; reportImpressionAt passes it to buildTimeParams where the other
     * reports pass -1.
     */
    @Override
    public int getECPM() {return adInfo.getPrice();}

    @Override
    public String getLogoUrl() {
        if (nativeAd != null){
            AdResponse.ImageInfo image = nativeAd.getLogo();
            if (image != null){
                return image.getUrl();
            }
        }

        return "";
    }



    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public List<AdResponse.EventTrack> getEvents() {
        return this.trackingEvents;
    }
	
	/**
	 * Posts a DOWNLOAD event carrying this ad's position and the value the download callback hands
	 * back.
	 */
	private void postLogEvent(Long type) {
        EventBus.getInstance().post(new Event(AdEventType.DOWNLOAD, adPosition, type));
    }

    /**
     * The click is reported first and at most once, while the navigation below and the outside
     * listener run on every click.
     */
    private void handleClick(View view) {
        reportClick();
        if (adInfo.getInteractionType() == 2) {
            String deeplink = adInfo.getDplinkUrl();
            if (!TextUtils.isEmpty(deeplink)) {
                if(IntentUtils.canResolveIntentUri(view.getContext(), deeplink)){
                    if (!deeplink.startsWith("deeplink://")) {
                        deeplink = "deeplink://" + deeplink;
                    }
                    DeepLinkUtil.open(view.getContext(), deeplink);
                    reportEventType(3);
                }else{
                    reportEventType(31);
                }
            }
            // The web page opens whenever a URL is present, whether the deep link succeeded,
            // failed or was empty.
            String uriStr = adInfo.getUrl();
            // paths starting with "pages/" are not opened in the web view
            if(!TextUtils.isEmpty(uriStr) && !uriStr.startsWith("pages/")){
                BSWebActivity.start(view.getContext(),uriStr);
            }


        } else if (adInfo.getInteractionType() == 3) { // 下载
            String uriStr = adInfo.getUrl();
            if (!TextUtils.isEmpty(uriStr)){
                // The download starts asynchronously, and its callback value is forwarded to
                // postLogEvent.
                DownloadHelper.getInstance().startDownloadAsync(view.getContext(),uriStr,(datetime)->{
					postLogEvent(datetime);
                });
            }
        }
        // Any other interaction type skips straight to the outside listener.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * Sends code 2 with touch parameters from the stored events and time parameters with -1 in the
     * slot where an impression passes ECPM.
     */
    public final void reportClick() {
        if (!reported) {
            long curTime = System.currentTimeMillis();
            Map<String, Object> reportParams = new HashMap<>(AdStatsUtil.buildTouchParams(downEvent, upEvent, ""));
            reportParams.putAll(AdStatsUtil.buildTimeParams(lastUpTime, -1, curTime, curTime));
            AdStatsUtil.report(2, getEvents(), reportParams);
            reported = true;
        }
    }

    /**
     * Unlike reportClick, this has no guard flag, so each call sends a code 4 report.
     */
    public void reportDismiss() {
        long curTime = System.currentTimeMillis();
        Map<String, Object> reportParams = new HashMap<>(AdStatsUtil.buildTouchParams(downEvent, upEvent, ""));
        reportParams.putAll(AdStatsUtil.buildTimeParams(lastUpTime, -1, curTime, curTime));
        AdStatsUtil.report(4, getEvents(), reportParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // MotionEvent.obtain copies the event because the framework reuses the original
                // after dispatch.
                this.downEvent = MotionEvent.obtain(event);
                break;

            case MotionEvent.ACTION_UP:
                this.upEvent = MotionEvent.obtain(event);
                this.lastUpTime = System.currentTimeMillis();
                v.performClick();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears both events so a later report does not use stale
                // touch data.
                this.downEvent = null;
                this.upEvent = null;
                break;
        }
        // Returning false leaves the view's normal touch handling in place.
        return false;
    }

    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Latest copied touch events; both are null before any touch and after a cancel.
     */
    public MotionEvent downEvent;
    public MotionEvent upEvent;
    /**
     * Set by reportClick after its first report.
     */
    public boolean reported;
    /**
     * Carries ECPM as the second time parameter, and the caller supplies both timestamps.
     */
    public final void reportImpressionAt(long actualEndTime, long curTime, int eventType) {
        if (!impressionReported) {
            Map<String, Object> params = AdStatsUtil.buildTimeParams(lastUpTime,
                    getECPM(),
                    actualEndTime,
                    curTime
            );
            Map<String, Object> reportParams= new HashMap<>(params);
            AdStatsUtil.report(eventType ,getEvents(), reportParams);
            impressionReported = true;
        }
    }

    /**
     * The deep-link parameter is 0 only for code 3; any other code, such as 31, sends 1.
     */
    public final void reportEventType(int eventType) {
        long curTime = System.currentTimeMillis();

        Map<String, Object> params = AdStatsUtil.buildTimeParams(lastUpTime,-1,curTime, curTime);
        Map<String, Object> reportParams;
        reportParams = new HashMap<>(params);

        if (eventType == 3){
            reportParams.putAll(AdStatsUtil.buildDeepLinkParams(0));
        }else {
            reportParams.putAll(AdStatsUtil.buildDeepLinkParams(1));
        }

        AdStatsUtil.report(eventType, getEvents(), reportParams);
    }
}
