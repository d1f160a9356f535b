/*
 * Read-only view over one ad's JSON object. Every getter looks its key up again on each call, so
 * nothing is cached and later edits to the shared JSON show through. Missing keys never throw:
 * strings come back empty, numbers come back zero and URL lists come back empty.
 */
package com.syvaren.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 自有（API）广告的素材：广告服务下发的一条广告，各字段按名取自其 JSON
 */
public class AdData {
    /**
     * Held as given, not copied; all getters read from it live.
     */
    public final JSONObject json;

    public AdData(JSONObject json) {
        this.json = json;
    }

    /**
     * optString returns an empty string rather than null for an absent key, so callers test for
     * emptiness, not null.
     */
    public String getAdId() { return json.optString("adId"); }
    public String getTemplateId() { return json.optString("templateId"); }
    public String getCoverUrl() { return json.optString("coverUrl"); }
    public String getAppIconUrl() { return json.optString("appIconUrl"); }
    public String getAdLabel() { return json.optString("adLabel"); }
    public String getTag() { return json.optString("tag"); }
    public String getBrand() { return json.optString("brand"); }
    public String getLandingUrl() { return json.optString("landingUrl"); }
    public String getDesc() { return json.optString("desc"); }
    public String getBidToken() { return json.optString("bidToken"); }
    public String getAppDesc() { return json.optString("appDesc"); }
    public String getAppName() { return json.optString("appName"); }
    public String getContent() { return json.optString("content"); }
    public String getSubTitle() { return json.optString("subTitle"); }
    public String getTitle() { return json.optString("title"); }
    public String getVideoUrl() { return json.optString("videoUrl"); }
    public String getPackageName() { return json.optString("packageName"); }
    /**
     * optLong gives 0 when the key is absent or not a number, and the same holds for the long
     * getter below.
     */
    public long getExposureApprovalTime() { return json.optLong("exposureApprovalTime"); }
    public long getExpireTime() { return json.optLong("expireTime"); }
    /**
     * optInt gives 0 when the key is absent; BaseAd returns this value as its ad type.
     */
    public int getPatternType() { return json.optInt("patternType"); }
    public List<String> getExposureUrls() { return urls("exposureUrls"); }
    public List<String> getTrackUrls() { return urls("trackUrls"); }
    public List<String> getReportUrls() { return urls("reportUrls"); }
    public List<String> getImageUrls() { return urls("imageUrls"); }
    public List<String> getLogoUrls() { return urls("logoUrls"); }

    /**
     * Builds a new list on every call. A missing key or a non-array value gives an empty list,
     * because the null check sits in the loop condition. Each element goes through optString, so a
     * numeric entry such as 5 becomes "5".
     */
    private List<String> urls(String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
