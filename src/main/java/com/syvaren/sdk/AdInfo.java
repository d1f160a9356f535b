/*
 * Holds one ad slot's settings from a server JSON object and exposes each one through a getter
 * that loads it lazily and then caches it. Each getter reads its field. While the field still
 * holds its "not yet read" value, the getter loads it from a short JSON key. Some getters fall
 * back to the separate defaults object, or take a positive value from ConfigManager first. The
 * loaded value is kept, so later changes to the JSON, defaults or config are not seen. Setters
 * overwrite the cached field directly, and setRequestId also rewrites the next and landing urls.
 */
package com.syvaren.sdk;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

import org.json.JSONObject;

public class AdInfo {

    /**
     * Only AUTH_REQUEST_TYPE is compared against inside this class, as the fallback in getAdType.
     */
    public static final int INTERACTION_DEFAULT = 0;
    public static final int INTERACTION_DETAIL = 1;
    public static final int INTERACTION_DOWNLOAD = 2;
    public static final int INTERACTION_NONE = 3;

    public static final int AD_TYPE_COMMON = 12;
    public static final int SPLASH_AD_TYPE_1 = 21;
    public static final int SPLASH_AD_TYPE_2 = 22;

    public static final int VIDEO_AD_TYPE_1 = 81;
    public static final int VIDEO_AD_TYPE_2 = 82;
    public static final int VIDEO_AD_TYPE_3 = 83;
    public static final int VIDEO_AD_TYPE_4 = 84;

    public static final int AUTH_REQUEST_TYPE = 9;

    public static final int ACTION_DOWNLOAD = 1;
    public static final int ACTION_LANDING_PAGE = 2;

    /**
     * Material kinds are strings rather than ints, so they must be compared with equals.
     */
    public static final String MATERIAL_IMAGE = "1";
    public static final String MATERIAL_VIDEO = "2";
    public static final String MATERIAL_NATIVE = "3";
    public static final String MATERIAL_GIF = "5";
    public static final String MATERIAL_HTML = "6";
    public static final String MATERIAL_CSS = "8";

    /**
     * Every getter falls back to this source object; this class only reads it with opt and has
     * calls.
     */
    @NonNull
    public final JSONObject json;
    /**
     * Cached fields start at a sentinel meaning "not yet read": -1, an empty string, 0 or false. A
     * getter reloads while its field still looks unset. So a JSON value equal to the sentinel,
     * such as 0 under a "<= 0" check, is read again on every call.
     */
    public String id = "";
    public String requestId = "";
    public String traceId = "";
    public String appType = "";
    public String reportId = "";
    public int abType = -1;
    public int adType = -1;
    public String adSlot = "";
    public String placement = "";
    public int interactionType = -1;
    public String templateId = "";
    public int requestType = -1;
    public int sortType = -1;
    public int index = -1;
    public int downloadMaxRate = -1;
    public int downloadLevel = -1;
    public int downloadMaxClick = -1;
    public int requestRetry = -1;
    public int hms = -1;
    public int hmc = -1;
    public int orientation = -1;
    public int sortOrder = -1;
    public int adRetryCount = -1;
    public int noClickRate = -1;
    public int notShowRate = -1;
    public int resourceLevel = -1;
    public int skipShowLevel = -1;
    public int expireSeconds = -1;
    public int exposureApprovalTime = -1;
    public int videoReady = -1;
    public int autoClickRate = -1;
    public int fallbackAdType = -1;
    public int order;
    public int actionType = -1;
    public int downloadPolicy = -1;
    public int autoPlayPolicy = -1;
    /**
     * Starts true and, unlike the other fields, is recomputed by isAutoMuted on every call.
     */
    public boolean autoMuted = true;
    public int viewWidth = -1;
    public int viewHeight = -1;
    public int basePrice = -1;
    public int ecpmRate = 0;
    public double maxRatePrice = 0;
    public double ratePrice = 0;
    public int cacheTimeout = -1;
    public int requestTimeout = -1;
    public int splashTimeout;
    public int adCount;
    /**
     * Optional second source used when a JSON key is missing. When it is null, getters use their
     * literal defaults instead.
     */
    public JSONObject defaults;
    public boolean isBidding = false;
    public String nextUrl = "";
    public String landingUrl = "";
    public boolean isReady = false;

    public AdInfo(@NonNull JSONObject json) {
        this.json = json;
    }

    public String getId() {
        // TextUtils.isEmpty is true for null and for "", so setId("") or setId(null) makes the
        // next call return the JSON "id" again.
        if (TextUtils.isEmpty(id)) {
            id = json.optString("id", "");
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets the request id and puts it in place of the "id" query value of the next and landing urls.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        // requestId is assigned before this block, so it stays set even when an exception here is
        // swallowed and the urls are left as they were.
        try {
            // These calls load the url fields from JSON if they are still empty, so the replace
            // below works on the loaded values and not on empty strings.
            String nextUrl = getNextUrl();
            String landingUrl = getLandingUrl();

            Uri parse = Uri.parse(nextUrl);
            // When nextUrl has no or an empty "id" query value, both urls stay unchanged.
            final String custom_id = parse.getQueryParameter("id");
            if (TextUtils.isEmpty(custom_id)) {
                return;
            }

            // String.replace swaps every occurrence of the old id anywhere in each url, not only
            // the query value. For example, if nextUrl has id=abc, every "abc" in either url
            // becomes the new request id.
            this.nextUrl = this.nextUrl.replace(custom_id, requestId);
            this.landingUrl = this.landingUrl.replace(custom_id, requestId);

        } catch (Throwable ignored) {
        }
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getAppType() {
        // Falls back to "0" when "at" is missing.
        if (TextUtils.isEmpty(appType)) {
            appType = json.optString("at", "0");
        }
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getAbType() {
        // Reloads while 0 or less, defaulting to 2, so setAbType(0) returns to the JSON value on
        // the next call.
        if (abType <= 0) {
            abType = json.optInt("ab", 2);
        }
        return abType;
    }

    public void setAbType(int i) {
        abType = i;
    }

    public int getAdType() {
        // Example: with "t" missing and "ab" equal to 1, adType ends as AUTH_REQUEST_TYPE (9).
        // With "t" missing and any other "ab", it stays 0 and is looked up again on the next call.
        if (adType <= 0) {
            adType = json.optInt("t", 0);
        }
        if (adType <= 0 && getAbType() == 1) {
            // fall back to AUTH_REQUEST_TYPE
            adType = AUTH_REQUEST_TYPE;
        }
        return adType;
    }

    public void setAdType(int type) {
        adType = type;
    }

    public String getAdSlot() {
        if (TextUtils.isEmpty(adSlot)) {
            adSlot = json.optString("a", "");
        }
        return adSlot;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public String getPlacement() {
        if (TextUtils.isEmpty(placement)) {
            placement = json.optString("p", "");
        }
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getInteractionType() {
        // Order of lookup is "itt", then the defaults' interType, then 1. Only a negative value
        // makes it look again.
        if (interactionType < 0) {
            interactionType = json.optInt("itt", null != defaults ? defaults.optInt("interType", 1) : 1);
        }
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * 加载模式（"lm"）：1 为复用加载，请求改用报告位并按模板指定广告类型
     */
    public int getLoadMode() {
        return json.optInt("lm", 0);
    }

    public String getTemplateId() {
        if (TextUtils.isEmpty(templateId)) {
            templateId = json.optString("tm", "");
        }
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getRequestType() {
        if (requestType < 0) {
            requestType = json.optInt("rt", 0);
        }
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getSortType() {
        if (sortType < 0) {
            sortType = json.optInt("s", 0);
        }
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getIndex() {
        // A positive "si" from ConfigManager overrides the JSON "i". A zero or negative config
        // value falls back to the JSON. Once cached, later config changes are ignored.
        if (index < 0) {
            int index = ConfigManager.getInstance().getInt("si");
            if (index > 0) {
                this.index = index;
            } else {
                this.index = json.optInt("i", 0);
            }
        }
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDownloadMaxRate() {
        if (downloadMaxRate < 0) {
            downloadMaxRate = json.optInt("dmr", 0);
        }
        return downloadMaxRate;
    }

    public void setDownloadMaxRate(int downloadMaxRate) {
        this.downloadMaxRate = downloadMaxRate;
    }

    public int getDownloadLevel() {
        if (downloadLevel < 0) {
            downloadLevel = json.optInt("dms", 0);
        }
        return downloadLevel;
    }

    public void setDownloadLevel(int downloadLevel) {
        this.downloadLevel = downloadLevel;
    }

    public int getDownloadMaxClick() {
        if (downloadMaxClick < 0) {
            downloadMaxClick = json.optInt("dmc", 0);
        }
        return downloadMaxClick;
    }

    public void setDownloadMaxClick(int downloadMaxClick) {
        this.downloadMaxClick = downloadMaxClick;
    }

    public int getRequestRetry() {
        if (requestRetry < 0) {
            requestRetry = json.optInt("hmr", 0);
        }
        return requestRetry;
    }

    public void setRequestRetry(int requestRetry) {
        this.requestRetry = requestRetry;
    }

    public int getHms() {
        if (hms < 0) {
            hms = json.optInt("hms", 0);
        }
        return hms;
    }

    public void setHms(int hms) {
        this.hms = hms;
    }

    public int getHmc() {
        if (hmc < 0) {
            hmc = json.optInt("hmc", 0);
        }
        return hmc;
    }

    public void setHmc(int hmc) {
        this.hmc = hmc;
    }

    public void setSplashTimeout(int splashTimeout) {
        this.splashTimeout = splashTimeout;
    }

    public int getOrientation() {
        // Same rule as getIndex: a positive config "or" wins over the JSON "or".
        if (orientation < 0) {
            int orientation = ConfigManager.getInstance().getInt("or");
            if (orientation > 0) {
                this.orientation = orientation;
            } else {
                this.orientation = json.optInt("or", 0);
            }
        }
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getSortOrder() {
        // Same rule as getIndex: a positive config "sor" wins over the JSON "sor".
        if (sortOrder < 0) {
            int sortOrder = ConfigManager.getInstance().getInt("sor");
            if (sortOrder > 0) {
                this.sortOrder = sortOrder;
            } else {
                this.sortOrder = json.optInt("sor", 0);
            }
        }
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getAdRetryCount() {
        if (adRetryCount < 0) {
            adRetryCount = json.optInt("adr", 0);
        }
        return adRetryCount;
    }

    public void setAdRetryCount(int adRetryCount) {
        this.adRetryCount = adRetryCount;
    }

    public int getNoClickRate() {
        if (noClickRate < 0) {
            noClickRate = json.optInt("ncr", 0);
        }
        return noClickRate;
    }

    public void setNoClickRate(int noClickRate) {
        this.noClickRate = noClickRate;
    }

    public int getNotShowRate() {
        if (notShowRate < 0) {
            notShowRate = json.optInt("nsr", 0);
        }
        return notShowRate;
    }

    public void setNotShowRate(int notShowRate) {
        this.notShowRate = notShowRate;
    }

    public int getResourceLevel() {
        if (resourceLevel < 0) {
            resourceLevel = json.optInt("rsl", 0);
        }
        return resourceLevel;
    }

    public void setResourceLevel(int resourceLevel) {
        this.resourceLevel = resourceLevel;
    }

    public int getSkipShowLevel() {
        if (skipShowLevel < 0) {
            skipShowLevel = json.optInt("ssl", 0);
        }
        return skipShowLevel;
    }

    public void setSkipShowLevel(int skipShowLevel) {
        this.skipShowLevel = skipShowLevel;
    }

    public int getExpireSeconds() {
        if (expireSeconds < 0) {
            expireSeconds = json.optInt("esl", 0);
        }
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public int getExposureApprovalTime() {
        if (exposureApprovalTime < 0) {
            // Looks up "ode" first, then the defaults' exposureApprovalTime, then 0.
            exposureApprovalTime = json.optInt("ode", null != defaults ? defaults.optInt("exposureApprovalTime", 0) : 0);
        }
        return exposureApprovalTime;
    }

    public void setExposureApprovalTime(int exposureApprovalTime) {
        this.exposureApprovalTime = exposureApprovalTime;
    }

    public int getVideoReady() {
        if (videoReady < 0) {
            videoReady = json.optInt("vir", 0);
        }
        return videoReady;
    }

    public void setVideoReady(int videoReady) {
        this.videoReady = videoReady;
    }

    public int getAutoClickRate() {
        if (autoClickRate < 0) {
            // Unlike most numeric getters, the default here is 1 and not 0.
            autoClickRate = json.optInt("acr", 1);
        }
        return autoClickRate;
    }

    public void setAutoClickRate(int autoClickRate) {
        this.autoClickRate = autoClickRate;
    }

    public int getFallbackAdType() {
        if (fallbackAdType < 0) {
            fallbackAdType = json.optInt("fat", 0);
        }
        return fallbackAdType;
    }

    public void setFallbackAdType(int fallbackAdType) {
        this.fallbackAdType = fallbackAdType;
    }

    public int getOrder() {
        // order has no initializer, so it starts at 0 and reloads from "o" while it is 0 or less.
        if (order <= 0) {
            order = json.optInt("o", 0);
        }
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getActionType() {
        if (actionType < 0) {
            // Looks up "ess" first, then the defaults' actionType, then 0.
            actionType = json.optInt("ess", null != defaults ? defaults.optInt("actionType", 0) : 0);
        }
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getDownloadPolicy() {
        if (downloadPolicy < 0) {
            // An "aad" of 1 forces policy 2 whatever "dlp" says. Otherwise the lookup is "dlp",
            // then the defaults' downloadPolicy, then 1.
            int aad = json.optInt("aad", 0);
            if (aad == 1) {
                downloadPolicy = 2;
            } else {
                downloadPolicy = json.optInt("dlp", null != defaults ? defaults.optInt("downloadPolicy", 1) : 1);
            }
        }
        return downloadPolicy;
    }

    public void setDownloadPolicy(int downloadPolicy) {
        this.downloadPolicy = downloadPolicy;
    }

    public int getAutoPlayPolicy() {
        if (autoPlayPolicy < 0) {
            autoPlayPolicy = json.optInt("vpp", null != defaults ? defaults.optInt("autoPlayPolicy", 1) : 1);
        }
        return autoPlayPolicy;
    }

    public void setAutoPlayPolicy(int autoPlayPolicy) {
        this.autoPlayPolicy = autoPlayPolicy;
    }

    public boolean isAutoMuted() {
        // Nothing is cached here. A JSON "am" wins (1 means muted). Failing that, the defaults'
        // autoMuted applies. Only without both does the field's own value (true, or whatever
        // setAutoMuted stored) come back. So setAutoMuted has no lasting effect while either
        // source is present.
        if (json.has("am")) {
            autoMuted = json.optInt("am", 1) == 1;
        } else {
            if (null != defaults) {
                autoMuted = defaults.optBoolean("autoMuted", true);
            }
        }
        return autoMuted;
    }

    public void setAutoMuted(boolean autoMuted) {
        this.autoMuted = autoMuted;
    }


    public int getViewWidth() {
        if (viewWidth < 0) {
            // Width and height look up "vw" or "vh" first, then the defaults' viewWidth or
            // viewHeight, then 0.
            viewWidth = json.optInt("vw", null != defaults ? defaults.optInt("viewWidth", 0) : 0);
        }
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getViewHeight() {
        if (viewHeight < 0) {
            viewHeight = json.optInt("vh", null != defaults ? defaults.optInt("viewHeight", 0) : 0);
        }
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getBasePrice() {
        // "bem" is scaled by 100 and truncated to int; for example 1.239 gives 123. With defaults
        // present, a result of 0 or less is replaced by the defaults' basePrice. A 0 result is
        // still cached, because only a negative value triggers a reload.
        if (basePrice < 0) {
            if (defaults != null) {
                basePrice = (int) (json.optDouble("bem", 0) * 100);
                if (basePrice <= 0) {
                    basePrice = defaults.optInt("basePrice", 0);
                }
            } else {
                basePrice = (int) (json.optDouble("bem", 0) * 100);
            }
        }
        return basePrice;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public int getEcpmRate() {
        // "em" is scaled by 100 and truncated, so 0.5 gives 50. A result of 0 or less is
        // recomputed on every call.
        if (ecpmRate <= 0) {
            ecpmRate = (int) (json.optDouble("em", 0) * 100);
        }
        return ecpmRate;
    }

    public void setEcpmRate(int ecpmRate) {
        this.ecpmRate = ecpmRate;
    }

    public double getMaxRatePrice() {
        if (maxRatePrice <= 0) {
            // Read with optInt, so any fraction in "mrp" is dropped before it is stored as a
            // double; the same holds for "rp" below.
            maxRatePrice = json.optInt("mrp", 0);
        }
        return maxRatePrice;
    }

    public void setMaxRatePrice(double maxRatePrice) {
        this.maxRatePrice = maxRatePrice;
    }

    public double getRatePrice() {
        if (ratePrice <= 0) {
            ratePrice = json.optInt("rp", 0);
        }
        return ratePrice;
    }

    public void setRatePrice(double ratePrice) {
        this.ratePrice = ratePrice;
    }

    /**
     * Cache timeout from "cto", else derived from the order (clamped to 1..10).
     */
    public long getCacheTimeout() {
        // Without a positive "cto", the order is clamped to 1..10 and 10 / order * 60 is computed
        // in integer math. Order 0 gives 10/1*60 = 600, order 3 gives 3*60 = 180, and order 20 is
        // clamped to 10, giving 60.
        if (cacheTimeout < 0) {
            cacheTimeout = json.optInt("cto", 0);
            if (cacheTimeout <= 0) {
                int order = Math.min(getOrder() < 1 ? 1 : getOrder(), 10);
                cacheTimeout = 10 / order * 60;
            }
        }
        return cacheTimeout;
    }

    public void setCacheTimeout(int cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public int getRequestTimeout() {
        if (requestTimeout < 0) {
            // Looks up "to" first, then the defaults' reqTimeout, then 0.
            requestTimeout = json.optInt("to", null != defaults ? defaults.optInt("reqTimeout", 0) : 0);
        }
        return requestTimeout;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public int getSplashTimeout() {
        // Defaults to 2000 when "sst" is missing. setSplashTimeout with 0 or a negative value
        // returns to the JSON value on the next call.
        if (splashTimeout <= 0) {
            splashTimeout = json.optInt("sst", 2000);
        }
        return splashTimeout;
    }

    public int getAdCount() {
        if (adCount <= 0) {
            // The literal default is 1 when defaults exist (through "adNum") and 0 when they do
            // not. A 0 result is looked up again on every call.
            adCount = json.optInt("adc", null != defaults ? defaults.optInt("adNum", 1) : 0);
        }
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    /**
     * Affects only getters that have not cached a value yet, so it must be called before those
     * getters are first used.
     */
    public void setDefaults(JSONObject defaults) {
        this.defaults = defaults;
    }


    public boolean isBidding() {
        // Once true, the flag stays true. setBidding(false) is overridden on the next call if
        // "bid" is 1.
        if (!isBidding) {
            int bid = json.optInt("bid", 0);
            isBidding = bid == 1;
        }
        return isBidding;
    }

    public void setBidding(boolean bidding) {
        isBidding = bidding;
    }

    public String getNextUrl() {
        // The next and landing url getters reload from "nu" or "lu" while the field is empty,
        // which setRequestId relies on.
        if (TextUtils.isEmpty(nextUrl)) {
            nextUrl = json.optString("nu", "");
        }
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getLandingUrl() {
        if (TextUtils.isEmpty(landingUrl)) {
            landingUrl = json.optString("lu", "");
        }
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }


    /**
     * Assigns fresh random UUIDs directly, without the url rewriting that setRequestId performs.
     */
    public void generateIds() {
        requestId = UUID.randomUUID().toString();
        traceId = UUID.randomUUID().toString();
    }

}
