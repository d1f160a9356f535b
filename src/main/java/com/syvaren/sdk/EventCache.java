/*
 * Buffers ad events in memory, grouped by each ad's report id, and uploads them later. addEvent
 * turns an ad and an event name into a compact JSON record with short keys and appends it to its
 * group. flush sends one JSON POST per group through ExposureReport and HttpClient, then empties
 * the buffer. One shared instance is reached through getInstance.
 */
package com.syvaren.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventCache {

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        public static final EventCache INSTANCE = new EventCache();

        public static EventCache getInstance() {
            return INSTANCE;
        }
    }

    public static EventCache getInstance() {
        return EventCache.Holder.getInstance();
    }

    public final Map<String, JSONArray> eventMap = new HashMap<>();

    public EventCache() {
        super();
    }

    public void addEvent(AdInfo adInfo, String event, JSONObject message) {
        try {
            JSONArray eventArr = eventMap.get(adInfo.getReportId());
            if (eventArr == null) {
                eventArr = new JSONArray();
                eventMap.put(adInfo.getReportId(), eventArr);
            }
            JSONObject obj = new JSONObject();
            obj.put("id", adInfo.getId());
            obj.put("p", adInfo.getReportId());
            obj.put("pid", adInfo.getPlacement());
            obj.put("ts", System.currentTimeMillis());
            obj.put("n", adInfo.getRequestId());
            obj.put("sid", adInfo.getTraceId());
            obj.put("c", adInfo.getRequestType());
            obj.put("ab", adInfo.getAbType());
            obj.put("t", event);
            // A null message leaves out the "m" key.
            if (message != null) {
                obj.put("m", message);
            }
            eventArr.put(obj);
        } catch (Throwable ignored) {
        }
    }

    public void flush() {
        try {
            for (String key : eventMap.keySet()) {
                JSONArray events = eventMap.get(key);
                ExposureReport report = new ExposureReport();
                report.reportEvents(events);
                String url = report.getEventJson();
                String content = report.getContent();
                BodyRequest.BuilderAccessor builder = HttpClient.post(url);
                builder.body(new JsonBody(content)).enqueue(new UploadCallback(this));
            }
        } catch (Throwable ignored) {
        }
        // This runs after the catch, so if building one upload throws, the remaining groups are
        // dropped unsent.
        eventMap.clear();
    }
}
