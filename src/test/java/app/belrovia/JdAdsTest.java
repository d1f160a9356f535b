/*
 * Robolectric tests for the JD splash, JD native and JDS splash ads. Each is loaded, shown in an
 * activity's content and driven by clicks while its listener codes are recorded in order. Two
 * cases load with an empty slot id and check the failure code and its first argument. The tests
 * advance with idle() alone and never poll, so every load is expected to finish within the queued
 * main-looper work.
 */
package app.belrovia;

import static ads.AdFlowKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.server.AdServerStandIn;
import app.ads.splash.JdSplashAd;
import app.ads.splash.JdsSplashAd;
import com.braranor.bose.ai.R;

/** JD serves splash and native only; its native item reports to the BS native listener. */
@RunWith(RobolectricTestRunner.class)
public class JdAdsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    @Test
    public void splashAndNativeLoadShowAndReport() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<Integer> splash = new CopyOnWriteArrayList<>(), loads = new CopyOnWriteArrayList<>(), nat = new CopyOnWriteArrayList<>();

        JdSplashAd splashAd = new JdSplashAd(activity, item("JD", "jd-splash"), "");
        splashAd.setAdListener(e -> splash.add(e.getCode()));
        splashAd.loadAd();
        // idle runs the load's queued callbacks before showAd, which needs the loaded ad.
        idle();
        splashAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(splash, 100, 103, 105, 106);

        JdNativeAdLoader loader = new JdNativeAdLoader(activity, new AdSize(360, 240), item("JD", "jd-native"), "");
        loader.setAdListener(e -> {
            loads.add(e.getCode());
            if (e.getCode() == 100) {
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                // The native event listener is attached inside the code-100 callback, before the
                // view is added, so events raised while the view renders (109 among them) are
                // recorded.
                ad.setNativeEventListener(recorder(nat));
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        idle();
        clickThenClose(standIn(content));
        // The loader's own listener must see 100 first; the native item's later events go to nat
        // instead.
        assertEquals(Integer.valueOf(100), loads.get(0));
        assertTrue("render success reaches the listener set at event 100", nat.contains(109));
        assertInOrder(nat, 103, 105, 106);
    }

    @Test
    public void emptySlotIdReportsTheError() {
        List<Object[]> errors = new CopyOnWriteArrayList<>();
        JdNativeAdLoader loader = new JdNativeAdLoader(activity(), new AdSize(360, 240), item("JD", ""), "");
        // Records the code and the first argument read as an Integer.
        loader.setAdListener(e -> errors.add(new Object[]{e.getCode(), e.getArg(0, Integer.class)}));
        loader.loadAds(1);
        idle();
        // An empty slot id fails the load with code 101 and argument 400101.
        assertEquals(101, errors.get(0)[0]);
        assertEquals(400101, errors.get(0)[1]);
    }

    /** The JDS splash is JD's native ad in the app's splash layout: the go view clicks, the skip view closes. */
    @Test
    public void jdsSplashLoadsShowsAndReportsAndAnEmptySlotIdFails() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<Integer> codes = new CopyOnWriteArrayList<>();
        List<Object[]> failures = new CopyOnWriteArrayList<>();
        JdsSplashAd ad = new JdsSplashAd(activity, item("JD", "jds-splash"), "");
        ad.setAdListener(e -> codes.add(e.getCode()));
        ad.loadAd();
        idle();
        ad.showAd(content);
        idle();
        // The go view supplies the click and the skip view the close, completing the code
        // sequence.
        content.findViewById(R.id.ume_ad_go).performClick();
        content.findViewById(R.id.ume_ad_skip).performClick();
        idle();
        assertInOrder(codes, 100, 103, 105, 106);

        JdsSplashAd empty = new JdsSplashAd(activity, item("JD", ""), "");
        empty.setAdListener(e -> failures.add(new Object[]{e.getCode(), e.getArg(0, Integer.class)}));
        empty.loadAd();
        idle();
        // The JDS splash reports its empty-slot failure as 107 with argument 10001, unlike the
        // native loader's 101 and 400101.
        assertEquals(107, failures.get(0)[0]);
        assertEquals(10001, failures.get(0)[1]);
    }
}
