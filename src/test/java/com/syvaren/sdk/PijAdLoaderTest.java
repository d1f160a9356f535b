/*
 * Robolectric tests of PijAdLoader for splash, auctioned splash, reward, interstitial and native
 * ads, each slot first pointed at an upstream source on PijServerStandIn. Loads answer
 * asynchronously, so await polls the main looper until a success or failure field is set, and
 * Events records the outcome and every status in order. The last three tests cover failure paths:
 * a cleared strategy address, own-kind sources and event uploads. Each ends in an error callback
 * or an upload-failure log line. A URL resolution case for HttpUrl2 sits beside them.
 */
package com.syvaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvaren.sdk.client.PijAdLoader;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import pij.PijServerStandIn;
import ads.server.AdServerStandIn;

/** PijAdLoader gets the slot's strategy from the PIJ server stand-in and loads each kind of ad through the GDT stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PijAdLoaderTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }
    /**
     * Fetched in setUp for each test; its slotSources and auctioned maps decide what each posId
     * loads.
     */
    private PijServerStandIn server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server = PijServerStandIn.shared();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container becomes the activity's content view, so shown ads are attached inside the
        // activity.
        activity.setContentView(container);
    }

    private void slot(String posId, String upstreamSlot) {
        // Replaces any earlier sources for the posId with this single one.
        server.slotSources.put(posId, new JSONArray().put(PijServerStandIn.source(upstreamSlot, 1, 2.0, 1.0)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 passes of 20 ms (about five seconds), then one last idle so callbacks queued
        // at the end run before the assertions.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the last loaded ad, the failure code and message, and all statuses. code stays 0 until
     * a failure arrives, which is what the await conditions use as a done signal.
     */
    static class Events<T> implements OnEventListener<T> {
        T ad;
        int code;
        String message;
        /**
         * Synchronized because the test reads the list while callbacks may still be appending.
         */
        final List<Status> statuses = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onLoaded(@NonNull T t) {
            ad = t;
        }

        @Override
        public void onLoadFailed(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void onStatusChanged(Status status) {
            statuses.add(status);
        }
    }

    @Test
    public void aRedirectUpFromAOneSegmentPathResolvesToTheRoot() {
        // "../" from /a climbs to the root and no further, giving /d.
        assertEquals("http://example.com/d", HttpUrl2.builder("http://example.com/a").build().resolve("../d").toString());
    }

    @Test
    public void splashLoadsAndShowsInTheContainer() throws Exception {
        slot("app-KP", "gdt-splash");
        Events<SplashAd> events = new Events<>();
        PijAdLoader.newBuilder("app-KP").loadSplashAd(events);
        await(() -> events.ad != null || events.code != 0);
        // The server's message is used as the assertion text, so a failed load shows why it
        // failed.
        assertNotNull(events.message, events.ad);
        assertTrue(events.ad.show(container));
        assertEquals(1, container.getChildCount());
        assertTrue(events.statuses.contains(Status.EXPOSED));
        // One click on the shown view must produce both CLICKED and CLOSED.
        container.getChildAt(0).performClick();
        assertTrue(events.statuses.contains(Status.CLICKED));
        assertTrue(events.statuses.contains(Status.CLOSED));
    }

    @Test
    public void auctionedSlotShowsTheHigherPricedNetwork() throws Exception {
        server.slotSources.put("app2-KP", new JSONArray()
                .put(PijServerStandIn.source("gdt-splash", 1, 2.0, 1.0))
                .put(PijServerStandIn.source("bqt-splash", 2, 3.0, 1.0)));
        // With the auction flag set, both sources are in play and bqt-splash must win, so the
        // loaded ad is a BaiduSplashAd.
        server.auctioned.put("app2-KP", true);
        Events<SplashAd> events = new Events<>();
        PijAdLoader.newBuilder("app2-KP").loadSplashAd(events);
        await(() -> events.ad != null || events.code != 0);
        assertTrue(String.valueOf(events.ad), events.ad instanceof BaiduSplashAd);
        assertTrue(events.ad.show(container));
        assertTrue(events.statuses.contains(Status.EXPOSED));
    }

    @Test
    public void rewardAdPlaysAndRewards() throws Exception {
        slot("app-SP", "gdt-reward");
        Events<RewardAd> events = new Events<>();
        PijAdLoader.newBuilder("app-SP").loadRewardAd(events);
        await(() -> events.ad != null || events.code != 0);
        assertNotNull(events.message, events.ad);
        assertTrue(events.ad.show());
        // The reward status comes after playback, so it is awaited separately after show.
        await(() -> events.statuses.contains(Status.REWARDS));
        assertTrue(events.statuses.contains(Status.EXPOSED));
        assertTrue(events.statuses.contains(Status.REWARDS));
    }

    @Test
    public void interstitialLoadsAndOpensOverTheActivity() throws Exception {
        slot("app-CP", "gdt-inter");
        Events<InterstitialAd> events = new Events<>();
        PijAdLoader.newBuilder("app-CP").loadInterstitialAd(events);
        await(() -> events.ad != null || events.code != 0);
        assertNotNull(events.message, events.ad);
        assertTrue(events.ad.show());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.statuses.toString(), events.statuses.contains(Status.EXPOSED));
    }

    @Test
    public void nativeAdsLoadAndTheirViewsCountClicks() throws Exception {
        slot("app-XX", "gdt-feed");
        List<List<NativeAd>> loaded = new ArrayList<>();
        // A one-element array so the anonymous listener can write the failure code.
        int[] failed = {0};
        PijAdLoader.newBuilder("app-XX").loadNativeAds(2, new OnLoadListener<List<NativeAd>>() {
            @Override
            public void onLoaded(@NonNull List<NativeAd> ads) {
                loaded.add(ads);
            }

            @Override
            public void onLoadFailed(int code, String message) {
                failed[0] = code;
            }
        });
        await(() -> !loaded.isEmpty() || failed[0] != 0);
        // Two ads were requested, and both must arrive in a single callback.
        assertEquals(2, loaded.get(0).size());
        NativeAd ad = loaded.get(0).get(0);
        Events<NativeAd> events = new Events<>();
        // The listener is set after loading, so only statuses from applyContainer onward are
        // recorded.
        ad.setOnStatusChangedListener(events);
        FrameLayout item = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        item.addView(title);
        container.addView(item);
        List<View> creatives = new ArrayList<>();
        creatives.add(title);
        // The title is the only registered creative, and 0-by-0 layout parameters are passed for
        // the mark.
        assertNotNull(ad.applyContainer(item, creatives, new FrameLayout.LayoutParams(0, 0)));
        title.performClick();
        // Exactly EXPOSED then CLICKED, with no close or other status from the click.
        assertEquals(List.of(Status.EXPOSED, Status.CLICKED), events.statuses);
    }

    @Test
    public void withoutTheStrategyAddressTheLoadEndsInTheErrorCallback() throws Exception {
        // With the strategy address property cleared, the load must end in onLoadFailed with code
        // 1004.
        System.clearProperty("pij.strategy.url");
        slot("app-SP", "gdt-reward");
        Events<RewardAd> events = new Events<>();
        PijAdLoader.newBuilder("app-SP").loadRewardAd(events);
        await(() -> events.ad != null || events.code != 0);
        assertEquals(events.message, 1004, events.code);
    }

    @Test
    public void ownSplashAndRewardAdsHaveNoServerAddressInThisCopyAndEndInTheErrorCallback() throws Exception {
        // Both slots list only own-kind sources; each load must fail with 1004 and a message
        // beginning with the request-failure prefix.
        server.slotSources.put("own-KP", new JSONArray().put(PijServerStandIn.source("own-splash", 0, 2.0, 1.0)));
        server.slotSources.put("own-SP", new JSONArray().put(PijServerStandIn.source("own-reward", 0, 2.0, 1.0)));
        Events<SplashAd> splash = new Events<>();
        Events<RewardAd> reward = new Events<>();
        PijAdLoader.newBuilder("own-KP").loadSplashAd(splash);
        PijAdLoader.newBuilder("own-SP").loadRewardAd(reward);
        // Waits until both failures have arrived, since the two loads answer independently.
        await(() -> splash.code != 0 && reward.code != 0);
        assertEquals(splash.message, 1004, splash.code);
        assertTrue(splash.message, splash.message.startsWith("广告请求失败"));
        assertEquals(reward.message, 1004, reward.code);
        assertTrue(reward.message, reward.message.startsWith("广告请求失败"));
    }

    @Test
    public void eventReportsHaveNoAddressInThisCopyAndEndInTheUploadErrorPath() throws Exception {
        slot("app3-KP", "gdt-splash");
        Events<SplashAd> events = new Events<>();
        PijAdLoader.newBuilder("app3-KP").loadSplashAd(events);
        // Waits for an upload-failure log line; the splash load itself must still succeed.
        await(() -> uploadFailures() > 0);
        assertNotNull(events.ad);
        assertTrue(uploadFailures() > 0);
    }

    private static long uploadFailures() {
        // Counts log lines under Logger.TAG that begin with the event-upload failure prefix.
        return ShadowLog.getLogsForTag(Logger.TAG).stream().filter(l -> l.msg.startsWith("事件上报失败")).count();
    }
}
