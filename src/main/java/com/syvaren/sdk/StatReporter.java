/*
 * Adds load events for one ad source to the shared EventCache under the names request, check,
 * error and status. Error details go in a small JSON object with keys p, s, c and m.
 */
package com.syvaren.sdk;

import org.json.JSONObject;

/**
 * 一个广告源的加载统计：请求、填充、错误，写入事件缓存，随 EventCache.flush 上报
 */
public class StatReporter {
    public final AdInfo adInfo;

    public StatReporter(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void reportRequest() {
        EventCache.getInstance().addEvent(adInfo, "request", null);
    }

    public void reportCheck() {
        EventCache.getInstance().addEvent(adInfo, "check", null);
    }

    public void reportError(String reportId, int code, String message) {
        // Plain errors carry the report id passed in and status 0; counted errors use the source's
        // own report id together with the given status.
        EventCache.getInstance().addEvent(adInfo, "error", message(reportId, 0, code, message));
    }

    public void reportCountedError(int status, int code, String message) {
        EventCache.getInstance().addEvent(adInfo, "status", message(adInfo.getReportId(), status, code, message));
    }

    private static JSONObject message(String reportId, int status, int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("p", reportId);
            json.put("s", status);
            json.put("c", code);
            json.put("m", message);
        } catch (Exception ignored) {
        }
        return json;
    }
}
