/*
 * Tests GdtInterstitialAd for a "GDT" item. With a normal slot id the ad becomes ready, shows on
 * recycle, and reports click and close. With an empty slot id it reports an error and never
 * becomes ready. Listener codes arrive through the main looper, so each step idles it before
 * checking. The server's event reports come on worker threads and are polled separately.
 */
package app.ad.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adconfig.AdConfig.AdConfigItem;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialAdTest {

    /** Before the Application starts, so it inits the BS SDK with the stand-in's settings. */
    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    /**
     * Every item uses position "pos-inter" and a floor price of 20, which the click report's price
     * later matches.
     */
    private static AdConfigItem item(String thirdAdId) {
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-inter");
        item.setPlatformId("GDT");
        item.setThirdAppId("gdt-app");
        item.setThirdAdId(thirdAdId);
        item.setFloorCpmPrice(20);
        return item;
    }

    @Test
    public void loadedInterstitialShowsOverTheActivityAndReportsClickAndClose() throws Exception {
        AdServerStandIn server = AdServerStandIn.shared();
        int before = server.events.size();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new CopyOnWriteArrayList<>();

        GdtInterstitialAd ad = new GdtInterstitialAd(activity, item("gdt-inter"), "");
        ad.setAdListener(event -> codes.add(event.getCode()));
        // No loadAd call is made. Code 100 and readiness are expected just from constructing the
        // ad and idling the main looper.
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(100));
        assertTrue(ad.isReady());

        // Here recycle brings the ad on screen: code 103 follows, and the ad's view is the last
        // child of the activity's content view, which the next lines click.
        ad.recycle();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(103));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(105));
        // Close must be the very last code, after the click's 105.
        assertEquals(Integer.valueOf(106), codes.get(codes.size() - 1));

        // Reports go out on worker threads, so the click is looked for among the new events.
        JSONObject click = null;
        // Polls up to 200 times at 25 ms for an event with eventType 2 among those after before.
        for (int i = 0; i < 200 && click == null; i++) {
            Thread.sleep(25);
            for (JSONObject e : server.events.subList(before, server.events.size())) {
                if (e.getInt("eventType") == 2) click = e;
            }
        }
        assertEquals("pos-inter", click.getString("adId"));
        // The reported price is the item's floor price of 20.
        assertEquals(20, click.getInt("price"));
    }

    @Test
    public void emptySlotIdReportsTheErrorWithoutLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> errors = new CopyOnWriteArrayList<>();
        GdtInterstitialAd ad = new GdtInterstitialAd(activity, item(""), "");
        ad.setAdListener(event -> errors.add(new Object[]{event.getCode(), event.getArg(0, Integer.class)}));
        ShadowLooper.idleMainLooper();
        assertEquals(1, errors.size());
        assertEquals(107, errors.get(0)[0]);
        // With an empty third ad id there is exactly one event: code 107 with 400101 as its first
        // argument.
        assertEquals(400101, errors.get(0)[1]);
        assertTrue(!ad.isReady());
    }
}
