/*
 * Robolectric test that loads a RewardVideoAd for a GDT-configured position, shows it and closes
 * its view. It then checks both the listener codes and the event reports collected by the shared
 * AdServerStandIn.
 */
package ad.reward2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandInAdView;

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
public class RewardVideoAdTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerStandIn.shared();
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndReportsItsClose() throws Exception {
        AdServerStandIn server = AdServerStandIn.shared();
        // Only events appended after this index are inspected, which keeps earlier tests' reports
        // out.
        int before = server.events.size();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-reward");
        item.setPlatformId("GDT");
        item.setThirdAppId("gdt-app");
        item.setThirdAdId("gdt-reward");
        item.setFloorCpmPrice(40);
        List<Integer> codes = new CopyOnWriteArrayList<>();

        new RewardVideoAd(activity, false, item).destroy(); // left before its load answered: no crash
        RewardVideoAd ad = new RewardVideoAd(activity, false, item);
        ad.setAdListener(event -> codes.add(event.getCode()));
        // Runs the main-looper work queued by the load, so the listener codes arrive before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(100));
        assertTrue(ad.isRewardReady());

        ad.show();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(103));
        assertTrue(codes.contains(104));
        assertTrue(ad.isRewardVerified());
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((StandInAdView) content.getChildAt(content.getChildCount() - 1)).close.performClick();
        assertEquals(Integer.valueOf(106), codes.get(codes.size() - 1));

        // exposure (1), video complete (73) and close (76) reach the collector with the floor price
        // (an earlier class's late reports may come among them: only this ad's count)
        List<Integer> types = new CopyOnWriteArrayList<>();
        // Reports arrive asynchronously, so the collector is rescanned every 25 ms for up to 200
        // rounds (about five seconds) until all three types are present.
        for (int i = 0; i < 200 && !(types.contains(1) && types.contains(73) && types.contains(76)); i++) {
            Thread.sleep(25);
            types.clear();
            for (int j = before; j < server.events.size(); j++) {
                if (!"pos-reward".equals(server.events.get(j).optString("adId"))) continue;
                types.add(server.events.get(j).getInt("eventType"));
                // Every report for this position must carry the floor price of 40 set on the
                // config item.
                assertEquals(40, server.events.get(j).getInt("price"));
            }
        }
        assertTrue(types.contains(1) && types.contains(73) && types.contains(76));
    }
}
