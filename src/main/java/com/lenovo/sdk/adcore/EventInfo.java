/*
 * Holds the data for one ad and is the entry point for its tracking. The trackReturn, trackEvent
 * and trackExposure methods each build a new tracker and send it. The layout setters forward
 * values to the attached AdSource callback and do nothing while it is null. EventInfo objects
 * order by priority, and copy produces a sibling instance for reuse.
 */
package com.lenovo.sdk.adcore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class EventInfo extends AdData implements Serializable, Comparable<EventInfo> {
    public static final long serialVersionUID = 1;
    public AdSource callback;

    @Override
    public int compareTo(EventInfo eventInfo) {
        // Sorts in ascending priority order. For example, priorities 3 and 5 give -2, so the first
        // object sorts ahead of the second.
        return this.priority - eventInfo.priority;
    }

    public void regenerateIds() {
        // Both IDs get fresh random UUIDs. Any tracker built after this call reports the new IDs.
        this.requestId = UUID.randomUUID().toString();
        this.instanceId = UUID.randomUUID().toString();
    }

    public void setWidthRatio(float f) {
        if (this.callback != null) {
            this.callback.setWidthRatio(f);
        }
    }

    public void setPositionX(float f) {
        if (this.callback != null) {
            this.callback.setPositionX(f);
        }
    }

    /**
     * Keeps the requestId but gives the copy its own random instanceId, so events from the copy
     * can be told apart from the original's. The callback field is not copied, so the copy's
     * layout setters stay no-ops until a callback is assigned.
     */
    public EventInfo copy() {
        EventInfo eventInfo = new EventInfo();
        eventInfo.adId = this.adId;
        eventInfo.slotId = this.slotId;
        eventInfo.requestId = this.requestId;
        eventInfo.instanceId = UUID.randomUUID().toString();
        eventInfo.adType = this.adType;
        eventInfo.title = this.title;
        eventInfo.description = this.description;
        eventInfo.iconUrl = this.iconUrl;
        eventInfo.imageUrl = this.imageUrl;
        eventInfo.videoUrl = this.videoUrl;
        eventInfo.landingUrl = this.landingUrl;
        eventInfo.deepLink = this.deepLink;
        eventInfo.packageName = this.packageName;
        // super.appName names the same inherited field that this.appName would.
        eventInfo.appName = super.appName;
        eventInfo.appVersion = this.appVersion;
        eventInfo.appSize = this.appSize;
        eventInfo.reportUrl = this.reportUrl;
        eventInfo.reportParams = this.reportParams;
        eventInfo.imageWidth = this.imageWidth;
        eventInfo.imageHeight = this.imageHeight;
        eventInfo.duration = this.duration;
        eventInfo.interactionType = this.interactionType;
        eventInfo.creativeType = this.creativeType;
        eventInfo.buttonText = this.buttonText;
        eventInfo.sourceName = this.sourceName;
        eventInfo.logoUrl = this.logoUrl;
        eventInfo.price = this.price;
        eventInfo.ecpm = this.ecpm;
        eventInfo.bidToken = this.bidToken;
        eventInfo.expireTime = this.expireTime;
        eventInfo.loadTime = this.loadTime;
        eventInfo.showCount = this.showCount;
        eventInfo.clickCount = this.clickCount;
        eventInfo.closeDelay = this.closeDelay;
        eventInfo.skipTime = this.skipTime;
        eventInfo.countdown = this.countdown;
        eventInfo.orientation = this.orientation;
        eventInfo.templateId = this.templateId;
        eventInfo.styleId = this.styleId;
        eventInfo.developerName = this.developerName;
        eventInfo.privacyUrl = this.privacyUrl;
        eventInfo.permissionUrl = this.permissionUrl;
        eventInfo.featureUrl = this.featureUrl;
        eventInfo.downloadUrl = this.downloadUrl;
        eventInfo.fileMd5 = this.fileMd5;
        eventInfo.clickArea = this.clickArea;
        eventInfo.shakeEnabled = this.shakeEnabled;
        eventInfo.priority = this.priority;
        eventInfo.slideEnabled = this.slideEnabled;
        eventInfo.touchCheckMode = this.touchCheckMode;
        eventInfo.minVisiblePercent = this.minVisiblePercent;
        eventInfo.rewardName = this.rewardName;
        eventInfo.rewardAmount = this.rewardAmount;
        eventInfo.userId = this.userId;
        // Tracker lists and other reference fields are copied by plain assignment. The copy and
        // the original therefore share those objects, and a change made through one is seen by the
        // other.
        eventInfo.clickTrackers = this.clickTrackers;
        eventInfo.showTrackers = this.showTrackers;
        eventInfo.customData = this.customData;
        eventInfo.extraParams = this.extraParams;
        eventInfo.platform = this.platform;
        eventInfo.platformAppId = this.platformAppId;
        eventInfo.platformSlotId = this.platformSlotId;
        eventInfo.notifyMode = this.notifyMode;
        eventInfo.closeTrackers = this.closeTrackers;
        eventInfo.renderType = this.renderType;
        eventInfo.muted = this.muted;
        eventInfo.autoPlay = this.autoPlay;
        eventInfo.volume = this.volume;
        eventInfo.downloadTrackers = this.downloadTrackers;
        eventInfo.installTrackers = this.installTrackers;
        eventInfo.deepLinkTrackers = this.deepLinkTrackers;
        eventInfo.tagline = this.tagline;
        // Unlike the shared fields above, extraInfo and each exposure rule are duplicated through
        // their own copy methods. A null source stays null in the copy rather than becoming empty.
        if (this.extraInfo != null) {
            eventInfo.extraInfo = this.extraInfo.copy();
        }
        if (this.exposureRules != null) {
            eventInfo.exposureRules = new ArrayList<>();
            for (ExposureRule copy : this.exposureRules) {
                eventInfo.exposureRules.add(copy.copy());
            }
        }
        return eventInfo;
    }

    public void trackReturn(String str) {
        // A new tracker is made on each call, and the sent flag is per tracker. So every call
        // sends again instead of being suppressed as a repeat.
        new ReturnEventTracker(this, str).send();
    }

    public void trackEvent(String str) {
        new GeneralEventTracker(this, str).send();
    }

    public void trackExposure(String str) {
        new ExposureEventTracker(this, str).send();
    }

    public void setOpacity(float f) {
        if (this.callback != null) {
            this.callback.setOpacity(f);
        }
    }

    public void setStatus(int i) {
        if (this.callback != null) {
            this.callback.setStatus(i);
        }
    }

    public void setCode(int i) {
        if (this.callback != null) {
            this.callback.setCode(i);
        }
    }

    public void setHeightRatio(float f) {
        if (this.callback != null) {
            this.callback.setHeightRatio(f);
        }
    }
}
