/*
 * Loads and shows a GdtSplashAd for "pos-splash" through the application context. It then clicks
 * and closes the ad with AdFlowKit and checks the listener's codes in order. The exposure report,
 * sent on worker threads, is polled from the server's events that come after the count taken at
 * the start.
 */
package app.ad.gdt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adconfig.AdConfig.AdConfigItem;
import ads.AdFlowKit;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GdtSplashAdTest {

    /** Before the Application starts, so it inits the BS SDK with the stand-in's settings. */
    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    @Test
    public void loadedSplashShowsAndItsExposureReachesTheCollector() throws Exception {
        AdServerStandIn server = AdServerStandIn.shared();
        // Earlier entries belong to other tests on the shared server, so only events from this
        // index on are searched.
        int before = server.events.size();
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-splash");
        item.setPlatformId("GDT");
        item.setThirdAppId("gdt-app");
        item.setThirdAdId("gdt-splash");
        item.setFloorCpmPrice(30);
        List<Integer> codes = new CopyOnWriteArrayList<>();

        GdtSplashAd ad = new GdtSplashAd(RuntimeEnvironment.getApplication(), item, "");
        ad.setAdListener(event -> codes.add(event.getCode()));
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(100));

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ad.showAd(container);
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(103));
        // The click and the close must add 105 and 106 after 100 and 103, in that order.
        AdFlowKit.clickThenClose(AdFlowKit.standIn(container));
        AdFlowKit.assertInOrder(codes, 100, 103, 105, 106);
        // Reports go out on worker threads, so the exposure is looked for among the new events (an
        // earlier class's late reports may come among them: only this ad's count).
        JSONObject exposure = null;
        // Up to 200 rounds of 25 ms. Only an eventType 1 event for "pos-splash" is taken, so late
        // reports for other positions are ignored.
        for (int i = 0; i < 200 && exposure == null; i++) {
            Thread.sleep(25);
            for (JSONObject e : server.events.subList(before, server.events.size())) {
                if (e.getInt("eventType") == 1 && "pos-splash".equals(e.optString("adId"))) exposure = e;
            }
        }
        assertEquals("pos-splash", exposure.getString("adId"));
        assertEquals(1, exposure.getInt("eventType"));
    }
}
