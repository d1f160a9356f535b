/*
 * Drives four PJ adapters (splash, reward, interstitial and native) through one activity against
 * PijServerStandIn, which gets one upstream source per slot before anything loads. Each adapter's
 * listener codes go into their own list and are checked in order after the test clicks and closes
 * the view the adapter placed in the content. The native part also reaches the NativeAdWrapper
 * behind the loaded ad, pushes video statuses into it by hand and checks that they reach the media
 * listener.
 */
package ads.pj;

import static ads.AdFlowKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ad.splash.PjSplashAdapter;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;
import ads.reward.PijRewardAd;
import app.ads.PjInterstitialAdapter;
import app.resource.ResourceIds;
import com.syvaren.sdk.NativeAdWrapper;
import com.syvaren.sdk.Status;
import pij.PijServerStandIn;
import ads.server.AdServerStandIn;

/** The app's PJ adapters load through PijAdLoader (PIJ strategy stand-in, then the Baidu / GDT stand-ins) and show. */
@RunWith(RobolectricTestRunner.class)
public class PjAdsTest {

    @BeforeClass
    public static void pointTheAdSettingsAtTheStandIn() throws Exception {
        AdServerStandIn.shared(); // before the app starts: its ad reporter reads the address once
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps (about five seconds), running main-looper work
        // on each pass. It then idles once more through AdFlowKit, so callbacks queued by the last
        // pass still run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        idle();
    }

    @Test
    public void splashRewardInterstitialAndNativeLoadShowAndReport() throws Exception {
        PijServerStandIn server = PijServerStandIn.shared();
        // Slot sources must be in place before any adapter loads, since each load fetches its
        // slot's strategy.
        server.slotSources.put("pj-splash", new JSONArray().put(PijServerStandIn.source("bqt-splash", 2, 2.0, 1.0)));
        server.slotSources.put("pj-reward", new JSONArray().put(PijServerStandIn.source("gdt-reward", 1, 2.0, 1.0)));
        server.slotSources.put("pj-inter", new JSONArray().put(PijServerStandIn.source("gdt-inter", 1, 2.0, 1.0)));
        server.slotSources.put("pj-native", new JSONArray().put(PijServerStandIn.source("gdt-feed", 1, 2.0, 1.0)));
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<Integer> splash = new CopyOnWriteArrayList<>(), reward = new CopyOnWriteArrayList<>(),
                inter = new CopyOnWriteArrayList<>(), nat = new CopyOnWriteArrayList<>();

        PjSplashAdapter splashAd = new PjSplashAdapter(activity, item("PJ", "pj-splash"), "");
        splashAd.setAdListener(e -> splash.add(e.getCode()));
        splashAd.loadAd();
        // Loads answer off the main thread, so the test polls instead of idling once.
        await(() -> splash.contains(100));
        splashAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(splash, 100, 103, 105, 106);

        PijRewardAd left = new PijRewardAd(activity, item("PJ", "pj-reward"));
        // The second instance is then used for the rest of the flow, so a crash from the first
        // one's late answer would fail the test.
        left.destroy(); // the user leaves before the load answers; its late answer must not crash
        PijRewardAd rewardAd = new PijRewardAd(activity, item("PJ", "pj-reward"));
        rewardAd.setAdListener(e -> reward.add(e.getCode()));
        await(() -> reward.contains(100));
        rewardAd.show();
        await(() -> reward.contains(104));
        clickThenClose(standIn(content));
        assertInOrder(reward, 100, 103, 104, 105, 106);

        PjInterstitialAdapter interAd = new PjInterstitialAdapter(activity, item("PJ", "pj-inter"), "");
        interAd.setAdListener(e -> inter.add(e.getCode()));
        await(() -> inter.contains(100));
        // recycle is the only call made before the test clicks the view it finds in the content.
        interAd.recycle();
        idle();
        clickThenClose(standIn(content));
        await(() -> inter.contains(106));
        assertInOrder(inter, 100, 103, 105, 106);

        AtomicReference<PijNativeAd> nativeAd = new AtomicReference<>();
        PijNativeAdLoader loader = new PijNativeAdLoader(activity, new AdSize(360, 200), item("PJ", "pj-native"), "");
        loader.setAdListener(e -> {
            nat.add(e.getCode());
            // Code 100 carries the loaded list as its first argument; the first ad is kept and its
            // view added to the content.
            if (e.getCode() == 100) {
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                nativeAd.set((PijNativeAd) ad);
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        await(() -> nat.contains(100));
        // The PijNativeAd exposes the SDK's NativeAdWrapper, so the test can feed statuses into it
        // directly.
        NativeAdWrapper sdkAd = (NativeAdWrapper) nativeAd.get().nativeAd;
        List<String> media = new CopyOnWriteArrayList<>();
        // A dynamic proxy records each VideoAdListener method name; returning null is enough for
        // void callbacks.
        nativeAd.get().setMediaListener((VideoAdListener) Proxy.newProxyInstance(VideoAdListener.class.getClassLoader(),
                new Class<?>[]{VideoAdListener.class}, (proxy, method, args) -> {
                    media.add(method.getName());
                    return null;
                }));
        sdkAd.onStatusChanged(Status.VIDEO_START);
        sdkAd.onStatusChanged(Status.VIDEO_PAUSE);
        // Start and pause must reach the media listener as exactly these two calls, in this order.
        assertEquals(List.of("onAdVideoStart", "onVideoPause"), media);
        // The native view added at code 100 is the content's last child; its first child holds the
        // rendered layout.
        ViewGroup shown = (ViewGroup) last(content).getChildAt(0);
        // Clicking the subtitle and then dislike produces the codes checked after 100.
        shown.findViewById(ResourceIds.Id.subTitle).performClick();
        shown.findViewById(ResourceIds.Id.dislike).performClick();
        idle();
        assertInOrder(nat, 100, 103, 105, 106);
    }
}
