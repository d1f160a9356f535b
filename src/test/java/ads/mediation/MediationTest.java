/*
 * Exercises the app's reward, interstitial, banner and native loaders. Each slot is configured
 * with two networks and their floor prices, loaded until its listener or readiness says it is
 * ready, then shown. The first type-1 event logged after the show must name the network with the
 * higher floor, together with its price. The event count is captured just before each show so that
 * events from earlier formats cannot match. A second test puts a frequency entry of count 1 on a
 * slot and expects a second loader for it to fail while the first succeeded.
 */
package ads.mediation;

import static ads.AdFlowKit.activity;
import static ads.AdFlowKit.content;
import static ads.AdFlowKit.idle;
import static ads.mediation.Mediation.await;
import static ads.mediation.Mediation.listener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.braranor.ads.sdk.BSAdSlot;
import com.braranor.ads.sdk.banner.BSBannerAdListener;
import com.braranor.ads.sdk.interstitial.BSInterstitialAdListener;
import com.braranor.ads.sdk.nativ.BSNativeAdListener;
import com.braranor.ads.sdk.nativ.NativeExpressAdView;
import com.braranor.ads.sdk.reward.BSRewardAdListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.interstitial.InterstitialAdLoader;
import ads.server.AdServerStandIn;
import banner.BannerLoader;
import i9.RewardAdLoader;

/** The BS SDK's reward, interstitial, banner and native loaders, as the app calls them for its screens. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * The server is shared by every test in the class, so events pile up and each lookup must
     * start from a recorded index.
     */
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AdServerStandIn.shared();
    }

    /** The collector's first exposure report after before, as source:price. */
    private static String exposure(int before) throws InterruptedException {
        JSONObject e = await(() -> Mediation.event(server, before, 1));
        // optString and optInt give "" and 0 for absent fields rather than throwing, so a missing
        // field shows up as a mismatch such as ":0".
        return e.optString("source") + ":" + e.optInt("price");
    }

    @Test
    public void eachFormatShowsTheBestOfTwoNetworksAndReportsIt() throws Exception {
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<String> calls = new CopyOnWriteArrayList<>(), bannerCalls = new CopyOnWriteArrayList<>();

        // GDT 40 against CSJ 90 makes CSJ:90 the expected winner. The following slots alternate
        // the winner, so the choice is checked against price and not against network.
        Mediation.slot(server, "bs-reward", "GDT", 40, "CSJ", 90);
        RewardAdLoader reward = new RewardAdLoader(activity, "bs-reward", true, listener(BSRewardAdListener.class, calls));
        reward.load();
        // The reward and banner listeners signal readiness through onAdLoad, recorded by the
        // proxy, while the interstitial is polled through isReady.
        await(() -> calls.contains("onAdLoad") ? 1 : null);
        int before = server.events.size();
        reward.show();
        assertEquals("CSJ:90", exposure(before));

        Mediation.slot(server, "bs-inter", "GDT", 70, "CSJ", 20);
        InterstitialAdLoader inter = new InterstitialAdLoader(activity, "bs-inter", listener(BSInterstitialAdListener.class, calls));
        inter.load();
        await(() -> inter.isReady() ? 1 : null);
        before = server.events.size();
        inter.showAd();
        assertEquals("GDT:70", exposure(before));

        Mediation.slot(server, "bs-banner", "GDT", 30, "CSJ", 60);
        // Banner callbacks go to their own list, so the onAdLoad the reward listener already
        // logged in calls cannot end the banner's wait early.
        BannerLoader banner = new BannerLoader(activity, "bs-banner", listener(BSBannerAdListener.class, bannerCalls));
        banner.load();
        await(() -> bannerCalls.contains("onAdLoad") ? 1 : null);
        before = server.events.size();
        banner.show(content);
        assertEquals("CSJ:60", exposure(before));

        Mediation.slot(server, "bs-native", "GDT", 50, "CSJ", 10);
        List<NativeExpressAdView> views = new CopyOnWriteArrayList<>();
        new ads.nativeexpress.NativeAdLoader(activity, new BSAdSlot.Builder().setAdId("bs-native").setSize(360, 200).build(),
                new BSNativeAdListener() {
                    @Override public void onAdLoaded(List<NativeExpressAdView> loaded) { views.addAll(loaded); }
                    @Override public void onAdFailed(com.braranor.ads.common.util.AdError error) { }
                }).load();
        await(() -> views.isEmpty() ? null : 1);
        before = server.events.size();
        // The exposure follows attaching the view to content, so idle runs the resulting callbacks
        // before the event log is awaited.
        content.addView(((ads.nativeexpress.NativeAdBase) views.get(0)).getView(activity));
        idle();
        assertEquals("GDT:50", exposure(before));
    }

    @Test
    public void aSlotOverItsFrequencyLimitIsNotShown() throws Exception {
        // At most one request (event type 1) in total for this slot.
        server.slotSources.put("bs-capped", new JSONArray().put(Mediation.source("GDT", "gdt-capped", 2, 50).put("adId", "bs-capped")
                .put("frequencyList", new JSONArray().put(new JSONObject().put("level", 1).put("eventType", 1).put("count", 1)))));
        Activity activity = activity();
        List<String> first = new CopyOnWriteArrayList<>(), second = new CopyOnWriteArrayList<>();

        InterstitialAdLoader once = new InterstitialAdLoader(activity, "bs-capped", listener(BSInterstitialAdListener.class, first));
        once.load();
        await(() -> once.isReady() ? 1 : null);

        // This second loader targets the same slot, whose frequency count of 1 the first load has
        // already used. It must report onAdFailed and never become ready.
        InterstitialAdLoader again = new InterstitialAdLoader(activity, "bs-capped", listener(BSInterstitialAdListener.class, second));
        again.load();
        await(() -> second.contains("onAdFailed") ? 1 : null);
        assertFalse(again.isReady());
        assertTrue(first.contains("onAdLoaded"));
    }
}
