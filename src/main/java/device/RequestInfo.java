/*
 * Holds per-process request settings for ad loading: ad slot and source tags, shown flags for
 * reward, splash, banner and interstitial ads, location and ids, and privacy switches with device
 * identifiers. Every field is public and mutable, set through plain setters or directly, with no
 * validation, copying or locking. One shared instance comes from getInstance, though the public
 * constructor also allows separate ones.
 */
package device;

import android.annotation.SuppressLint;
import android.location.Location;

import java.util.List;

public class RequestInfo {

    /**
     * The instance is built when getInstance first touches Holder, and that one object is then
     * returned to every caller in the process.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final RequestInfo instance = new RequestInfo();
    }

    public static RequestInfo getInstance() {
        return Holder.instance;
    }

    public RequestInfo() {

    }

    /**
     * Stores the Location as given, and null clears it; nothing here checks locationAllowed before
     * storing or returning it.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * The timestamp is 0 until set, in whatever unit the caller passes.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String adSlotId;

    /**
     * Each shown flag starts false and changes only through its setter or direct assignment;
     * nothing here resets it between requests.
     */
    public boolean rewardShown;

    public boolean splashShown;

    public boolean bannerShown;

    public boolean interstitialShown;

    public Location location;

    public String requestId;

    public String userId;

    public long timestamp;

    public boolean debugMode;
    public String sourceTag;

    /**
     * False by default; it is only reported back by isLocationAllowed and does not limit the
     * location field.
     */
    public boolean locationAllowed;
    public String appKey;
    public String channelId;
    public List<String> tags;

    public String getSourceTag() {
        return sourceTag;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<String> getTags() {
        return tags;
    }

    public Location getLocation() {
        return location;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRewardShown() {
        return rewardShown;
    }

    public boolean isSplashShown() {
        return splashShown;
    }

    public boolean isBannerShown() {
        return bannerShown;
    }

    public boolean isInterstitialShown() {
        return interstitialShown;
    }

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setRewardShown(boolean rewardShown) {
        this.rewardShown = rewardShown;
    }

    public void setSplashShown(boolean splashShown) {
        this.splashShown = splashShown;
    }

    public void setBannerShown(boolean bannerShown) {
        this.bannerShown = bannerShown;
    }

    public void setInterstitialShown(boolean interstitialShown) {
        this.interstitialShown = interstitialShown;
    }

    public void setLocationAllowed(boolean locationAllowed) {
        this.locationAllowed = locationAllowed;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getTags, and null is kept as null.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean supportMultiProcess;
    public boolean canUsePhoneState;
    public boolean canUseOaid;
    public boolean canUseInstalledPackages;
    public String oaid;
    public String imei;
    public String imsi;
    public String androidId;
    public String macAddress;
    public List<String> installedPackages;

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    /**
     * Reports the supportMultiProcess flag, false until setSupportMultiProcess is called.
     */
    public boolean isMultiProcess() {
        return supportMultiProcess;
    }

    public void setCanUsePhoneState(boolean canUsePhoneState) {
        this.canUsePhoneState = canUsePhoneState;
    }

    /**
     * Returns the flag set by setCanUsePhoneState, false by default.
     */
    public boolean canReadPhoneState() {
        return canUsePhoneState;
    }

    public void setCanUseOaid(boolean canUseOaid) {
        this.canUseOaid = canUseOaid;
    }

    public void setCanUseInstalledPackages(boolean canUseInstalledPackages) {
        this.canUseInstalledPackages = canUseInstalledPackages;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Stores the caller's list reference, the same as setTags, without copying it.
     */
    public void setInstalledPackages(List<String> installedPackages) {
        this.installedPackages = installedPackages;
    }
}
