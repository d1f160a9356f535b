/*
 * Drives the KS splash, reward, interstitial and feed adapters through the same load, show, click
 * and close steps as the CSJ test. Here each shown ad is found by a depth search with standIn
 * rather than by its position in content. The second test gives the feed loader an empty slot id
 * and expects a 101 event with a numeric error at argument 0, and no feed ads kept.
 */
package ads.kuaishou;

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
import app.reward.RewardVideoAdapter;
import ks.interstitial.KsInterstitialAdapter;
import ks.splash.KsSplashAd;

/** KS has no banner of its own (the factory gives it the empty adapter). */
@RunWith(RobolectricTestRunner.class)
public class KsAdsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    @Test
    public void splashRewardInterstitialAndFeedLoadShowAndReport() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        List<Integer> splash = new CopyOnWriteArrayList<>(), reward = new CopyOnWriteArrayList<>(),
                inter = new CopyOnWriteArrayList<>(), feed = new CopyOnWriteArrayList<>();

        // Slot ids here are numeric strings. An empty one is what the second test uses to force
        // the error path.
        KsSplashAd splashAd = new KsSplashAd(activity, item("KS", "2001"), "");
        splashAd.setAdListener(e -> splash.add(e.getCode()));
        splashAd.loadAd();
        idle();
        splashAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(splash, 100, 103, 105, 106);

        RewardVideoAdapter rewardAd = new RewardVideoAdapter(activity, item("KS", "2002"));
        rewardAd.setAdListener(e -> reward.add(e.getCode()));
        idle();
        rewardAd.show();
        idle();
        clickThenClose(standIn(content));
        // As in the CSJ reward flow, 104 must fall between exposure (103) and click (105).
        assertInOrder(reward, 100, 103, 104, 105, 106);

        KsInterstitialAdapter interAd = new KsInterstitialAdapter(activity, item("KS", "2003"), "");
        interAd.setAdListener(e -> inter.add(e.getCode()));
        idle();
        // recycle() takes the place of a show call, after which 103 is expected.
        interAd.recycle();
        idle();
        clickThenClose(standIn(content));
        assertInOrder(inter, 100, 103, 105, 106);

        KsFeedAdLoader loader = new KsFeedAdLoader(activity, new AdSize(360, 200), item("KS", "2004"), "");
        loader.setAdListener(e -> {
            feed.add(e.getCode());
            if (e.getCode() == 100) {
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(feed, 100, 103, 105, 106);
    }

    @Test
    public void aSlotIdThatIsNoPositionIdReportsTheError() {
        List<Object[]> errors = new CopyOnWriteArrayList<>();
        KsFeedAdLoader loader = new KsFeedAdLoader(activity(), new AdSize(360, 200), item("KS", ""), "");
        // The error is read from argument 0, not 1 as in the CSJ reward test.
        loader.setAdListener(e -> errors.add(new Object[]{e.getCode(), e.getArg(0, Integer.class)}));
        loader.loadAds(1);
        idle();
        assertEquals(101, errors.get(0)[0]);
        assertEquals(13000, errors.get(0)[1]);
        // A failed load leaves feedAds null, not an empty list.
        assertTrue(loader.feedAds == null);
    }
}
