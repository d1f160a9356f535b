/*
 * Builds parameter maps for clicks, timing, click area, action and deep-link results. report then
 * turns one map into query strings and sends a GET to each matching track URL, with buildUrl as
 * the shared step that appends a map to a URL. The results of the GETs are ignored.
 */
package stats;

import android.net.Uri;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.request.EventCallback;
import ad.request.HttpRequestManager;
import ads.model.AdResponse;

/**
 * Query parameters of the API ads' click reports (ad/request/AdApiClient.reportClick): where the
 * finger went down and up, the ad, how long the ad took to load, the click count and times; and
 * the reports of an API ad's events to its creative's event-track URLs (report).
 */
public class AdStatsUtil {

    /**
     * Coordinates are cast to int, so 120.7 becomes "120". A null event leaves its two keys out,
     * while ad_id is always put, even when it is null.
     */
    public static Map<String, String> getClickParams(MotionEvent down, MotionEvent up, String adId) {
        Map<String, String> params = new HashMap<>();
        if (down != null) {
            params.put("down_x", String.valueOf((int) down.getX()));
            params.put("down_y", String.valueOf((int) down.getY()));
        }
        if (up != null) {
            params.put("up_x", String.valueOf((int) up.getX()));
            params.put("up_y", String.valueOf((int) up.getY()));
        }
        params.put("ad_id", adId);
        return params;
    }

    public static Map<String, String> getCommonParams(long loadingTime, int clickNumber, long clickTime, long reportTime) {
        Map<String, String> params = new HashMap<>();
        params.put("loading_time", String.valueOf(loadingTime));
        params.put("click_num", String.valueOf(clickNumber));
        params.put("click_time", String.valueOf(clickTime));
        params.put("ts", String.valueOf(reportTime));
        return params;
    }

    /**
     * appendQueryParameter encodes each key and value and adds them after any query the URL
     * already has; HashMap iteration decides the parameter order.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static Map<String, Object> buildTouchParams(MotionEvent down, MotionEvent up, String downloadUrl) {
        // Reuses the coordinate step with an empty id and then removes ad_id, so only the
        // coordinates and download_url remain; a null URL is sent as an empty string.
        Map<String, Object> params = new HashMap<>(getClickParams(down, up, ""));
        params.remove("ad_id");
        params.put("download_url", downloadUrl == null ? "" : downloadUrl);
        return params;
    }

    public static Map<String, Object> buildTimeParams(long touchUpTime, int price, long startTime, long endTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("touch_up_time", touchUpTime);
        params.put("price", price);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        return params;
    }

    public static Map<String, Object> buildClickAreaParams(int area) {
        Map<String, Object> params = new HashMap<>();
        params.put("click_area", area);
        return params;
    }

    public static Map<String, Object> buildActionParams(int action) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        return params;
    }

    public static Map<String, Object> buildDeepLinkParams(int result) {
        Map<String, Object> params = new HashMap<>();
        params.put("dp_result", result);
        return params;
    }

    /**
     * Sends the parameters to every notify URL of the creative's event tracks of the given type.
     */
    public static void report(int eventType, List<AdResponse.EventTrack> tracks, Map<String, Object> params) {
        // With no tracks there is nothing to send, and the params map is never read.
        if (tracks == null) {
            return;
        }
        // The query is built once and reused for every URL. String.valueOf turns a long 30 into
        // "30" and a null value into "null".
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (AdResponse.EventTrack track : tracks) {
            // Tracks of other event types, and tracks with no URL list, are skipped.
            if (track.eventType != eventType || track.notifyUrl == null) {
                continue;
            }
            for (String url : track.notifyUrl) {
                // Both callbacks are empty, so a failed notify is neither retried nor reported.
                HttpRequestManager.getInstance().sendGetRequest(buildUrl(url, query), new EventCallback() {
                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onSuccess(String content) {
                    }
                });
            }
        }
    }
}
