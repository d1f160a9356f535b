package stats;

import android.net.Uri;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the API ads' click reports (ad/request/AdApiClient.reportClick): where the
 * finger went down and up, the ad, how long the ad took to load, the click count and times.
 */
public class AdStatsUtil {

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

    public static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
