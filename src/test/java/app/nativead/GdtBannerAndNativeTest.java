/*
 * Checks a GDT banner and a GDT native loader through the same flow: load, show in the activity's
 * content view, click and close. The listener's codes are checked in order. With an empty slot id,
 * the native loader must produce only code 101.
 */
package app.nativead;

import static ads.AdFlowKit.*;
import static org.junit.Assert.assertEquals;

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
import app.ads.gdt.GdtBannerAdapter;

/** GDT's splash, interstitial and reward have their own tests (gdt2, gdt, reward2). */
@RunWith(RobolectricTestRunner.class)
public class GdtBannerAndNativeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    @Test
    public void bannerAndNativeLoadShowAndReport() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<Integer> banner = new CopyOnWriteArrayList<>(), nat = new CopyOnWriteArrayList<>();

        GdtBannerAdapter bannerAd = new GdtBannerAdapter(activity, item("GDT", "gdt-banner"));
        bannerAd.setAdListener(e -> banner.add(e.getCode()));
        // The banner has no load call. Idling the main looper after setting the listener lets it
        // reach 100 before showAd.
        idle();
        bannerAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(banner, 100, 103, 105, 106);

        GdtNativeAdLoader loader = new GdtNativeAdLoader(activity, new AdSize(360, 200), item("GDT", "gdt-native"), "");
        loader.setAdListener(e -> {
            nat.add(e.getCode());
            // Unlike the JD native ad, this ad's later codes reach the loader's listener, so one
            // list holds 100, 103, 105 and 106.
            if (e.getCode() == 100) {
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(nat, 100, 103, 105, 106);
    }

    @Test
    public void emptySlotIdReportsTheError() {
        List<Integer> codes = new CopyOnWriteArrayList<>();
        GdtNativeAdLoader loader = new GdtNativeAdLoader(activity(), new AdSize(360, 200), item("GDT", ""), "");
        loader.setAdListener(e -> codes.add(e.getCode()));
        loader.loadAds(1);
        idle();
        // Exactly one event, 101, and nothing else.
        assertEquals(List.of(101), codes);
    }
}
