/*
 * Runs each CSJ format through one activity in turn (splash, reward, interstitial, banner and
 * native) and records every listener event code. After each show it taps and closes the last view
 * in the content frame and checks that the codes arrived in order. A second test builds a reward
 * ad with an empty slot id and expects its first event to be 101, carrying the SDK's numeric
 * error.
 */
package ads.csj;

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

import ad.tt.fullscreen.TtFullScreenVideoAdapter;
import ads.csj.banner.CsjBannerAdapter;
import ads.csj.reward.CsjRewardAd;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.server.AdServerStandIn;
import app.splash.csj.CsjSplashAdapter;

@RunWith(RobolectricTestRunner.class)
public class CsjAdsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called only to start the shared server before any adapter is built; the returned
        // instance is not kept.
        AdServerStandIn.shared();
    }

    @Test
    public void splashRewardInterstitialBannerAndNativeLoadShowAndReport() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        // Copy-on-write lists let callbacks append while the test reads them, even when the append
        // comes from another thread.
        List<Integer> splash = new CopyOnWriteArrayList<>(), reward = new CopyOnWriteArrayList<>(),
                inter = new CopyOnWriteArrayList<>(), banner = new CopyOnWriteArrayList<>(), nat = new CopyOnWriteArrayList<>();

        CsjSplashAdapter splashAd = new CsjSplashAdapter(activity, item("CSJ", "csj-splash"), "");
        splashAd.setAdListener(e -> splash.add(e.getCode()));
        splashAd.loadAd();
        idle();
        splashAd.showAd(content);
        idle();
        clickThenClose(last(content));
        assertInOrder(splash, 100, 103, 105, 106);

        CsjRewardAd rewardAd = new CsjRewardAd(activity, item("CSJ", "csj-reward"));
        rewardAd.setAdListener(e -> reward.add(e.getCode()));
        // No load call comes before show. Idling alone must bring in the 100 event that
        // assertInOrder expects first.
        idle();
        rewardAd.show();
        idle();
        clickThenClose(last(content));
        assertInOrder(reward, 100, 103, 104, 105, 106);
        assertTrue(rewardAd.isRewardVerified());

        TtFullScreenVideoAdapter interAd = new TtFullScreenVideoAdapter(activity, item("CSJ", "csj-inter"), "");
        interAd.setAdListener(e -> inter.add(e.getCode()));
        idle();
        // recycle() comes where the other formats call show, and the assertion expects 103 and
        // then 105 after it.
        interAd.recycle();
        idle();
        clickThenClose(last(content));
        assertInOrder(inter, 100, 103, 105, 106);

        CsjBannerAdapter bannerAd = new CsjBannerAdapter(activity, item("CSJ", "csj-banner"));
        bannerAd.setAdListener(e -> banner.add(e.getCode()));
        idle();
        bannerAd.showAd(content);
        idle();
        clickThenClose(last(content));
        assertInOrder(banner, 100, 103, 105, 106);

        CsjRequestParams loader = new CsjRequestParams(activity, new AdSize(360, 200), item("CSJ", "csj-native"), "");
        loader.setAdListener(e -> {
            nat.add(e.getCode());
            if (e.getCode() == 100) {
                // The 100 event's first argument is the list of loaded ads. Adding the first ad's
                // view to content is what lets clickThenClose find it as the last child.
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        idle();
        clickThenClose(last(content));
        assertInOrder(nat, 100, 103, 105, 106);
    }

    @Test
    public void emptySlotIdReportsTheSdkError() {
        List<Object[]> errors = new CopyOnWriteArrayList<>();
        CsjRewardAd ad = new CsjRewardAd(activity(), item("CSJ", ""));
        // This adapter puts the SDK's error at argument index 1. The KS feed test reads it from
        // index 0.
        ad.setAdListener(e -> errors.add(new Object[]{e.getCode(), e.getArg(1, Integer.class)}));
        idle();
        assertEquals(101, errors.get(0)[0]);
        assertEquals(40004, errors.get(0)[1]);
    }
}
