/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import java.io.Serializable;
import java.util.List;

/** One ad as the SDK holds it: what EventInfo copies, reports and reads (its ids, creative, app, trackers, rules). */
public class AdData implements Serializable {
    public String adId, slotId, requestId, instanceId, eventId, tpd;
    public int adType, creativeType, interactionType, renderType, templateId, styleId, orientation;
    public String title, description, iconUrl, imageUrl, videoUrl, landingUrl, deepLink, buttonText, sourceName, logoUrl, tagline;
    public int imageWidth, imageHeight, duration;
    public String packageName, appName, appVersion, developerName, privacyUrl, permissionUrl, featureUrl, downloadUrl, fileMd5;
    public long appSize;
    public String apkInfoJson;
    public String reportUrl, reportParams, bidToken, customData, extraParams, userId;
    public int price, ecpm, priority, persistent, notifyMode;
    public long expireTime, loadTime;
    public int showCount, clickCount, closeDelay, skipTime, countdown, clickArea, touchCheckMode, minVisiblePercent;
    public boolean shakeEnabled, slideEnabled, muted, autoPlay;
    public int shakeMode, shakeThreshold, volume;
    public String rewardName;
    public int rewardAmount;
    public String platform, platformAppId, platformSlotId;
    public List<String> clickTrackers, showTrackers, closeTrackers, downloadTrackers, installTrackers, deepLinkTrackers;
    public ExtraInfo extraInfo;
    public List<ExposureRule> exposureRules;
}
