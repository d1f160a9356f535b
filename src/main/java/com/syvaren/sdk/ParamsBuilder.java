/*
 * Builds the signed report payload for one event. It picks the parameters by the type string and
 * passes the signed query, with a number that differs per branch, to SignatureHelper.buildKey.
 * Fields default to empty strings and must be set before getEventJson runs.
 */
package com.syvaren.sdk;

import java.util.UUID;

import org.json.JSONObject;

public class ParamsBuilder extends ReportBase {
    public final AdInfo adInfo;
    public String crashContent = "";
    public String pageId = "";
    public String type = "";
    public String ps = "";

    public ParamsBuilder(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setCrashContent(String crashContent) {
        this.crashContent = crashContent;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void putMeta(JSONObject meta) {
        if (meta != null) {
            reporter.putParam("m", meta);
        }
    }

    @Override
    public String getEventJson() {
        SignatureHelper helper = SignatureHelper.getInstance();
        // 崩溃事件
        if ("crash".equals(type)) {
            // Crash events send only the crash content, unsigned, under "cc".
            return helper.buildKey(5, reporter.putParam("cc", crashContent).buildSignedQuery());
        } else if ("7".equals(type)) {
            // Type "7" signs the page id and the placement, which is empty when adInfo is null,
            // and adds a fresh random session id.
            return helper.buildKey(-1, reporter.putSignedParam("p", pageId).putSignedParam("pid", adInfo != null ? adInfo.getPlacement() : "")
                    .putParam("t", type).putParam("sid", UUID.randomUUID().toString()).buildSignedQuery());
        } else if ("12".equals(type)) {
            return helper.buildKey(3, reporter.putSignedParam("p", pageId).putParam("t", type).buildSignedQuery());
        } else if ("32".equals(type)) {
            return helper.buildKey(3, reporter.putSignedParam("p", pageId).putParam("t", type).putParam("ps", ps).buildSignedQuery());
        } else {
            // Any other type needs adInfo. Without it no payload is built and an empty string is
            // returned.
            if (adInfo == null) {
                return "";
            }

            // Only id, report id and placement are signed. Request id, trace id, request type and
            // AB type travel as plain parameters.
            return helper.buildKey(3, reporter.putSignedParam("id", adInfo.getId()).putSignedParam("p", adInfo.getReportId())
                    .putSignedParam("pid", adInfo.getPlacement()).putParam("t", type).putParam("n", adInfo.getRequestId())
                    .putParam("sid", adInfo.getTraceId()).putParam("c", "" + adInfo.getRequestType())
                    .putParam("ab", "" + adInfo.getAbType()).buildSignedQuery());
        }
    }
}
