/*
 * Wraps an LXRewardVideo reward-video ad behind the AbstractRewardAd contract. The constructor
 * initializes the SDK with the slot's third-party app id and at once requests an ad against the
 * activity found from the context. SDK callbacks then set the exposed, clicked and rewarded flags,
 * fill the report data, set the expiry time and pass numbered AdEvent objects to the listener.
 * Callers set a listener, poll isRewardReady, call show, and finally call destroy, which releases
 * the SDK object and clears the slot, request id and listener.
 */
package ads.reward2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.compliance.LXApkInfo;
import com.lenovo.sdk.ads.compliance.LXDownloadConfirmCallBack;
import com.lenovo.sdk.ads.rewardvideo.LXRewardVideo;
import com.lenovo.sdk.ads.rewardvideo.LXRewardVideoEventListener;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractRewardAd;
import ad.lenovo2.LenovoAdInitializer;
import ad.request.AdReporter;
import adconfig.AdConfig.AdConfigItem;
import ads.report.DisplayLimiter;
import event.AdEvent;
import event.AdEventListener;
import util.ActivityUtil;
import stats.AdReportData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LxRewardAd extends AbstractRewardAd {

  private boolean exposed = false;
  private boolean clicked = false;
  private boolean rewarded = false;
  public LXRewardVideo rewardVideo;
  /**
   * Elapsed-realtime deadline in milliseconds after which isRewardReady turns false; it stays 0
   * until the first successful load.
   */
  private long expireTime;
  /**
   * Held weakly so this ad does not keep the activity reachable; if the activity has been
   * collected, load makes no request.
   */
  public WeakReference<Activity> activityRef;
  /**
   * Set through setAdListener; every callback checks it for null, so events that arrive before a
   * listener is set are dropped.
   */
  private AdEventListener listener;
  public AdReportData reportParams = new AdReportData();

  /**
   * Loading starts inside the constructor, so setAdListener can only be called once the request is
   * already in flight.
   */
  public LxRewardAd(Context context, AdConfigItem adSlot) {
    super(context,adSlot);
    LenovoAdInitializer.init(context, adSlot.getThirdAppId());
    activityRef = new WeakReference<>(ActivityUtil.findActivity(context));
    load();
  }

  private void confirmDownload(Context activity, LXDownloadConfirmCallBack callBack) {
    rewardVideo.fetchApkDownloadInfo(LxRewardAd::onApkInfo);
  }

  private static void onApkInfo(LXApkInfo apkInfo) {

  }

  /**
   * Reports the status with getVideoDuration as the value, which is the SDK eCPM or, when that is
   * 0 or less, the slot's floor price.
   */
  private void reportAction(int status) {
    AdReporter.getInstance()
        .reportEventFromAd(this.adSlot, status, this.getVideoDuration());
  }

  private void loadReward(Activity activity) {
    // No activity means no request and no listener event; expireTime stays 0, so isRewardReady stays
    // false.
    if (activity == null) {
      return;
    }
    // Each callback sends a fixed AdEvent code: 100 loaded, 101 load failed, 103 exposed, 104
    // reward, 105 click, 106 close, 107 error and 206 video complete.
    rewardVideo = new LXRewardVideo(activity, this.reqId,
        new LXRewardVideoEventListener() {
          @Override
          public void onADFailed(LXError lxError) {
            // Report data is filled before the listener is called, so a listener reading
            // getAdStats sees this result.
            fillReport(0, lxError.getErrorCode(), lxError.getErrorMsg());
            if (listener != null) {
              listener.onAdEvent(
                  new AdEvent(101, LxRewardAd.this, lxError.getErrorCode(),
                      lxError.getErrorMsg(), "LX"));
            }
            BSLogger.e("lx reward load failed,errorCode:" + lxError.getErrorCode()
                + ", errMsg:" + lxError.getErrorMsg());
          }

          @Override
          public void onADExposed() {
            exposed = true;
            reportAction(1);
            DisplayLimiter.getInstance().recordShow(adSlot, 2);
            if (listener != null) {
              listener.onAdEvent(new AdEvent(103, LxRewardAd.this));
            }
          }

          @Override
          public void onRewards() {
            rewarded = true;
            if (listener != null) {
              listener.onAdEvent(new AdEvent(104, LxRewardAd.this));
            }
          }

          @Override
          public void onADClicked() {
            // The click report (status 2) is sent once per instance, while recordShow and event
            // 105 repeat on every click.
            if (!clicked) {
              clicked = true;
              reportAction(2);
            }
            DisplayLimiter.getInstance().recordShow(adSlot, 3);
            if (listener != null) {
              listener.onAdEvent(new AdEvent(105, LxRewardAd.this));
            }
          }

          @Override
          public void onVideoComplete() {
            reportAction(73);
            if (listener != null) {
              listener.onAdEvent(new AdEvent(206, LxRewardAd.this));
            }
          }

          @Override
          public void onADClosed() {
            reportAction(76);
            if (listener != null) {
              listener.onAdEvent(new AdEvent(106, LxRewardAd.this));
            }
          }

          @Override
          public void onADError(LXError lxError) {
            if (listener != null) {
              listener.onAdEvent(
                  new AdEvent(107, LxRewardAd.this, lxError.getErrorCode(),
                      lxError.getErrorMsg(), "LX"));
            }
          }

          @Override
          public void onADLoaded() {
            // expireTime is set only after the listener runs, so isRewardReady checked inside the 100
            // event still reflects the previous value.
            reportCloseEvent();
            fillReport(1, -2, "");
            if (listener != null) {
              listener.onAdEvent(new AdEvent(100, LxRewardAd.this));
            }
            // a loaded ad stays usable for 30 minutes
            expireTime = SystemClock.elapsedRealtime() + 1800000L;
            BSLogger.i("lx reward loaded.");
          }
        });
    rewardVideo.loadAD();
    reportShowEvent();
    setDownloadListener();
  }

  private void setDownloadListener() {
    if (rewardVideo != null) {
      rewardVideo.setDownloadConfirmListener(this::confirmDownload);
    }
  }

  /**
   * Overwrites the one shared report object, so getAdStats returns the latest load outcome: stage
   * 1 with error code -2 after success, or stage 0 with the SDK error after failure.
   */
  private void fillReport(int status, int errorCode, String errMsg) {
    reportParams.setGroupId(adSlot.getGroupId());
    reportParams.setStage(status);
    reportParams.setErrorCode(errorCode);
    reportParams.setHint(errMsg);
    reportParams.setAdnId(adSlot.getId());
  }

  @Override
  public AdConfigItem getAdSlot() {
    return adSlot;
  }

  /**
   * After destroy, adSlot is null, so getRewardCount returns 0, and getReqId and the slot_id in
   * getExtraInfo return null.
   */
  @Override
  public void destroy() {
    this.context = null;
    if (rewardVideo != null) {
      rewardVideo.destroy();
    }
    listener = null;
    adSlot = null;
    reqId = null;
  }

  /**
   * The showing happens in onActivityDestroyed, which calls showAD; if no rewardVideo was created,
   * both calls do nothing.
   */
  @Override
  public void show() {
    onActivityDestroyed();
  }

  @Override
  public void onActivityDestroyed() {
    if (rewardVideo != null) {
      rewardVideo.showAD();
    }
  }

  @Override
  public AdReportData getAdStats() {
    return reportParams;
  }

  @Override
  public int getEcpmValue() {
    if (rewardVideo != null) {
      return rewardVideo.getECPM();
    }
    return 0;
  }

  @Override
  public Map<String, Object> getExtraInfo() {
    Map<String, Object> map = new HashMap<>();
    map.put("slot_name", "LX");
    map.put("slot_id", reqId);
    return map;
  }

  @Override
  public String getReqId() {
    return reqId;
  }

  @Override
  public String getRewardName() {
    return null;
  }

  /**
   * Returns the slot's floor CPM price truncated to int, e.g. 12.7 gives 12; a missing slot or a
   * price of 0 or less gives 0.
   */
  @Override
  public int getRewardCount() {
    return adSlot != null ? (adSlot.getFloorCpmPrice() <= 0 ? 0
        : ((int) adSlot.getFloorCpmPrice())) : 0;
  }

  /**
   * Prefers the SDK eCPM and falls back to the floor price: an eCPM of 30 gives 30, while an eCPM
   * of 0 with a floor of 12.7 gives 12.
   */
  @Override
  public int getVideoDuration() {
    int ecpm = getEcpmValue();
    int price = getRewardCount();
    return ecpm <= 0 ? price : ecpm;
  }

  @Override
  public int getPlayableLength() {
    return 0;
  }

  @Override
  public boolean isRewardVerified() {
    // Counts as verified once onRewards has fired.
    return rewarded;
  }

  /**
   * Example: a load at elapsed time 1,000,000 ms sets expireTime to 2,800,000, so this returns
   * true up to and including that moment.
   */
  @Override
  public boolean isRewardReady() {
    return SystemClock.elapsedRealtime() <= expireTime;
  }

  /**
   * Reads the weak activity reference at call time; a later call starts a fresh request and
   * replaces rewardVideo with the new object.
   */
  public void load() {
    loadReward(activityRef.get());
  }

  @Override
  public void setAdListener(AdEventListener listener) {
    this.listener = listener;
  }

  /**
   * Ignores the bid values and reports status 8 with this ad's own value.
   */
  @Override
  public void sendLossNotification(int winEcpm, int secondEcpm, String firstReqId) {
    reportAction(8);
  }

  @Override
  public void setMute(boolean mute) {

  }
}
