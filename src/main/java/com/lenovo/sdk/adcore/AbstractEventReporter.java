/*
 * Records per-event report data in LocalCache under keys built from the event id, and later sends
 * and removes it. The build methods assemble a JSON object of tpd, error code and message and
 * store it under the "_e" key; recordResult stores a return value under "_r"; buildEventJsonWithAp
 * also stores the whole EventInfo under "_s". flushEvents reads the "_r" and "_e" entries, hands
 * each non-empty one to its tracker, then clearRecords drops all three keys, so the build or
 * record calls must come before flushEvents for the same event id.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractEventReporter {

    public int errorCount = 0;

    public EventSink eventSink;
    public Context context;
    public EventInfo eventInfo;

    /**
     * Returns the JSON text even when a put fails, because any Throwable inside the try is
     * swallowed; a failure partway leaves only the fields put before it, e.g. "{}" if the first
     * put throws. The object is cached under eventId + "_e" only when persistent is exactly 1.
     */
    public String buildEventJson(EventInfo eventInfo, int errorCode, String errorMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tpd", eventInfo.tpd);
            jsonObject.put("ec", errorCode);
            jsonObject.put("em", errorMessage);
            if (eventInfo.persistent == 1) {
                String key = eventInfo.eventId + "_e";
                LocalCache.put(key, jsonObject);
            }
            SdkLog.debug("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>7");
        } catch (Throwable throwable) {
            // no throw
        }
        return jsonObject.toString();
    }

    /**
     * Unlike buildEventJson, caches whatever the persistent flag is: first the EventInfo under
     * "_s", in its own try so a failure there still lets the JSON be built, then the JSON under
     * "_e".
     */
    public String buildEventJsonWithAp(EventInfo eventInfo, int errorCode, String errorMessage, int ap) {
        try {
            String key = eventInfo.eventId + "_s";
            LocalCache.put(key, eventInfo);
        } catch (Throwable throwable) {
            // no throw
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Only a positive ap is written; for ap = 0 or -1 the key is absent rather than
            // present with that value.
            if (ap > 0) {
                jsonObject.put("ap", ap);
            }
            jsonObject.put("tpd", eventInfo.tpd);
            jsonObject.put("ec", errorCode);
            jsonObject.put("em", errorMessage);
            String key = eventInfo.eventId + "_e";
            LocalCache.put(key, jsonObject);
            SdkLog.debug("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>7");
        } catch (Throwable throwable) {
            // no throw
        }

        return jsonObject.toString();
    }

    /**
     * Caches returnValue under eventId + "_r" and returns a log-style pair, e.g. eventId "abc" and
     * returnValue "ok" give "abc ok".
     */
    public String recordResult(String eventId, String returnValue) {
        try {
            String key = eventId + "_r";
            LocalCache.put(key, returnValue);
            SdkLog.debug("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>0");
        } catch (Throwable throwable) {
            // no throw
        }
        return eventId + " " + returnValue;
    }

    /**
     * 发送缓存中记录的事件，并清除记录
     */
    public void flushEvents(EventInfo oldEventInfo) {
        /** RETURN **/
        JSONArray array = (JSONArray) LocalCache.get(oldEventInfo.eventId + "_r");
        SdkLog.info("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>: @bftr$0 " + array);
        // Each entry is sent only if present and non-empty; the return records go out before the
        // event records.
        if (array != null && array.length() > 0) {
            ReturnEventTracker tracker = new ReturnEventTracker(oldEventInfo, array.toString());
            tracker.send();
        }
        /** EVENT **/
        array = (JSONArray) LocalCache.get(oldEventInfo.eventId + "_e");
        SdkLog.info("\u4e8b\u4ef6 \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500>:@bftf$7 " + array);
        if (array != null && array.length() > 0) {
            EventTracker et = new EventTracker(oldEventInfo, array.toString());
            et.send();
        }

        // Runs after both sends, so the entries are dropped whether or not anything was sent.
        clearRecords(oldEventInfo.eventId);
    }

    /**
     * Removes the three keys one event id can own, e.g. "abc_s", "abc_r" and "abc_e" for id "abc".
     */
    public final void clearRecords(String eventId) {
        // key: eventId_s
        String key = eventId + "_s";
        LocalCache.remove(key);

        // key: eventId_r
        key = eventId + "_r";
        LocalCache.remove(key);

        // key: eventId_e
        key = eventId + "_e";
        LocalCache.remove(key);
    }

    /**
     * eventSink is not set here and stays null unless assigned.
     */
    public AbstractEventReporter(Context context, EventInfo eventInfo) {
        this.context = context;
        this.eventInfo = eventInfo;
    }
}
