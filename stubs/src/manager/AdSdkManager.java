/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the SDK's one manager, with its ad loader, slot list, stats reporter, click and touch trackers and image loader. */
package manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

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
import imageload.ImageLoadListener;
import strategy.AdStrategy;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private final AdLoader adLoader = new AdLoader();
    private final List<JADSlot> slotRegistry = new ArrayList<>();
    private final StatsReporter statsReporter = new StatsReporter();
    private final ClickTracker clickTracker = new ClickTracker();
    private final TouchTracker touchTracker = new TouchTracker();
    private final ImageLoader imageLoader = new ImageLoader();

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

    public StatsReporter getReporter() {
        return statsReporter;
    }

    public ClickTracker getClickTracker() {
        return clickTracker;
    }

    public TouchTracker getTouchTracker() {
        return touchTracker;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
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

        public void reportDownloadStart(String requestId, int code, String message, String extra) {
            Log.d("JadStandIn", "render error " + requestId + " " + code + " " + message + " " + extra);
        }
    }

    /** Counts the clicks on each ad (by request id). */
    public static class ClickTracker {
        private final Map<String, Integer> clicks = new HashMap<>();

        public synchronized void recordClick(String requestId) {
            Integer count = clicks.get(requestId);
            clicks.put(requestId, count == null ? 1 : count + 1);
        }
    }

    /**
     * Keeps where each ad was last touched down. A click opens nothing here (no landing page, no
     * download), so its outcome is 0 and the touch is logged.
     */
    public static class TouchTracker {
        private final Map<String, float[]> downs = new HashMap<>();

        public synchronized void recordTouch(View view, MotionEvent event, String requestId) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downs.put(requestId, new float[]{event.getX(), event.getY()});
            }
        }

        public synchronized int handleClick(Context context, View view, String requestId) {
            float[] down = downs.get(requestId);
            Log.d("JadStandIn", "click " + requestId + (down == null ? "" : " at " + down[0] + "," + down[1]));
            return 0;
        }
    }

    /**
     * Images are the data URLs the loader makes, decoded and answered on the main thread; any other
     * url fails, since nothing is fetched.
     */
    public static class ImageLoader {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void load(Context context, String url, ImageLoadListener listener) {
            Bitmap bitmap = null;
            if (url != null && url.startsWith("data:") && url.contains(",")) {
                byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            Bitmap image = bitmap;
            main.post(() -> {
                if (image == null) {
                    listener.onLoadFailed(JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getCode(), "not fetched: " + url, null);
                } else {
                    listener.onLoadSuccess(new BitmapDrawable(context.getResources(), image));
                }
            });
        }
    }
}
