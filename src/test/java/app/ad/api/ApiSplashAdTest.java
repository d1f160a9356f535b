/*
 * Runs an API splash ad end to end against AdServerStandIn. A creative is served under the item's
 * third ad id, then loaded and priced, shown in a container, reported as an exposure, and skipped.
 * The listener records event codes from several threads into a CopyOnWriteArrayList, and await
 * polls them while idling the main looper.
 */
package app.ad.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import adconfig.AdConfig.AdConfigItem;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiSplashAdTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the app starts: it reads the ad servers' addresses once.
        server = AdServerStandIn.shared();
    }

    /**
     * Up to 200 rounds of a 25 ms sleep plus a main-looper idle, about five seconds, before the
     * last assert decides.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theApiSplashLoadsFromTheAdServerShowsAndItsExposureReachesTheCollector() throws Exception {
        // The creative is keyed by "api-splash", the same value as the item's third ad id and the
        // end of its API URL. Its price of 150 is what getEcpm must return.
        server.apiCreatives.put("api-splash", new JSONObject().put("price", 150).put("interaction_type", 1)
                .put("adm", new JSONObject().put("native", new JSONObject()
                        .put("ctimg", new JSONArray().put(new JSONObject().put("url", server.baseUrl() + "img/1.png")))))
                .put("interaction", new JSONObject().put("url", "https://example.com/landing")));
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-api");
        item.setPlatformId("API");
        item.setThirdAdId("api-splash");
        item.setApi(true);
        item.setApiUrl(server.baseUrl() + "api/ad/api-splash");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new CopyOnWriteArrayList<>();
        // The server is shared by every class in the run, so only events after this index are
        // searched.
        int before = server.events.size();

        ApiSplashAd ad = new ApiSplashAd(activity, item, "");
        ad.setAdListener(event -> codes.add(event.getCode()));
        ad.loadAd();
        await(() -> codes.contains(100));
        assertEquals(150, ad.getEcpm());

        FrameLayout container = new FrameLayout(activity);
        ad.showAd(container);
        ShadowLooper.idleMainLooper();
        // Showing the ad adds exactly one child view to the empty container.
        assertEquals(1, container.getChildCount());
        // its exposure reaches the collector (an earlier class's late reports may come among the new events)
        await(() -> codes.contains(103) && server.events.subList(before, server.events.size()).stream()
                .anyMatch(e -> "pos-api".equals(e.optString("adId"))));

        // The test clicks skipView directly, and that click must produce code 106.
        ad.skipView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(106));
    }
}
