/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the SDK's one manager, with its ad loader, slot list and stats reporter. */
package manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jd.ad.sdk.dl.error.JADError;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.a_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapi.AdLoadListener;
import creative.AdInfo;
import feeddata.FeedAdData;
import strategy.AdStrategy;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private final AdLoader adLoader = new AdLoader();
    private final List<JADSlot> slotRegistry = new ArrayList<>();
    private final StatsReporter statsReporter = new StatsReporter();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public List<JADSlot> getSlotRegistry() {
        return slotRegistry;
    }

    public StatsReporter getStatsReporter() {
        return statsReporter;
    }

    /**
     * Loads by request id: an empty slot id gets the splash ad's error, a request not registered (or
     * removed) the default one; otherwise one ad whose image
     * is a solid shape with the word "Ad" (a data URL, nothing fetched), layout type 0, at the slot's
     * size, priced 0 (no price is known here).
     */
    public static class AdLoader {
        private final Set<String> requests = new HashSet<>();
        private final Map<String, List<AdInfo>> ads = new HashMap<>();
        private final Map<String, AdStrategy> strategies = new HashMap<>();

        public synchronized void register(String requestId) {
            requests.add(requestId);
        }

        public synchronized void load(String requestId, JADSlot slot, AdLoadListener listener) {
            if (TextUtils.isEmpty(slot.getSlotID())) {
                listener.onFailed(a_2.EMPTY_SLOT_ID, "slot id is empty");
                return;
            }
            if (!requests.contains(requestId)) {
                listener.onFailed(JADError.DEFAULT_ERROR.getCode(), "request is not registered");
                return;
            }
            FeedAdData info = new FeedAdData();
            info.title = "Ad";
            info.imageWidth = (int) slot.getAdImageWidth();
            info.imageHeight = (int) slot.getAdImageHeight();
            info.imageUrls = Collections.singletonList(image(info.imageWidth, info.imageHeight));
            ads.put(requestId, Collections.<AdInfo>singletonList(info));
            strategies.put(requestId, new AdStrategy(0));
            listener.onLoaded();
        }

        public synchronized List<AdInfo> getAdInfoList(String requestId) {
            return ads.get(requestId);
        }

        public synchronized AdStrategy getStrategy(String requestId) {
            return strategies.get(requestId);
        }

        public synchronized void removeAds(String requestId) {
            ads.remove(requestId);
            strategies.remove(requestId);
        }

        public synchronized void removeRequest(String requestId) {
            requests.remove(requestId);
        }

        private static String image(int widthDp, int heightDp) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(widthDp, 1), Math.max(heightDp, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(0x3F, 0x51, 0xB5));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(widthDp, 1) / 6f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Ad", widthDp / 2f, heightDp / 2f, paint);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        }
    }

    /** Reports only to the log: nothing is sent. */
    public static class StatsReporter {
        public void reportAdClose(String requestId, int code, String detail) {
            Log.d("JadStandIn", "ad close " + requestId + " " + code + " " + detail);
        }
    }
}
