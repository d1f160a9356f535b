package lenovo.nativead;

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

import ad.lenovo.LenovoSplashAd;
import ads.lenovo.LenovoInterstitialAdapter;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.reward2.LxRewardAd;
import ads.server.AdServerStandIn;
import app.ad.lenovo.LenovoBannerAd;
import app.resource.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class LenovoAdsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started before any ad class is built, so every ad loads from it.
        AdServerStandIn.shared();
    }

    @Test
    public void splashRewardInterstitialBannerAndNativeLoadShowAndReport() {
        Activity activity = activity();
        ViewGroup content = content(activity);
        // Copy-on-write lists are thread-safe, so listener calls from any thread can be recorded
        // while the test thread reads them.
        List<Integer> splash = new CopyOnWriteArrayList<>(), reward = new CopyOnWriteArrayList<>(),
                inter = new CopyOnWriteArrayList<>(), banner = new CopyOnWriteArrayList<>(), nat = new CopyOnWriteArrayList<>();

        LenovoSplashAd splashAd = new LenovoSplashAd(activity, item("LX", "lx-splash"), "");
        splashAd.setAdListener(e -> splash.add(e.getCode()));
        splashAd.loadAd();
        idle();
        splashAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(splash, 100, 103, 105, 106);

        // No load call is made for the reward ad: the idle after construction is all it gets
        // before show. It expects one code more than the others, 104.
        LxRewardAd rewardAd = new LxRewardAd(activity, item("LX", "lx-reward"));
        rewardAd.setAdListener(e -> reward.add(e.getCode()));
        idle();
        rewardAd.show();
        idle();
        clickThenClose(standIn(content));
        assertInOrder(reward, 100, 103, 104, 105, 106);

        LenovoInterstitialAdapter interAd = new LenovoInterstitialAdapter(activity, item("LX", "lx-inter"), "");
        interAd.setAdListener(e -> inter.add(e.getCode()));
        interAd.load();
        idle();
        interAd.recycle();
        idle();
        clickThenClose(standIn(content));
        assertInOrder(inter, 100, 103, 105, 106);

        LenovoBannerAd bannerAd = new LenovoBannerAd(activity, item("LX", "lx-banner"));
        bannerAd.setAdListener(e -> banner.add(e.getCode()));
        idle();
        bannerAd.showAd(content);
        idle();
        clickThenClose(standIn(content));
        assertInOrder(banner, 100, 103, 105, 106);

        LenovoNativeLoader loader = new LenovoNativeLoader(activity, new AdSize(360, 200), item("LX", "lx-native"), "");
        loader.setAdListener(e -> {
            nat.add(e.getCode());
            // On code 100 the first argument is the list of loaded native ads, and the first ad's
            // view is added to content so it can be clicked below.
            if (e.getCode() == 100) {
                NativeAdBase ad = (NativeAdBase) ((List<?>) e.getArgs()[0]).get(0);
                content.addView(ad.getView(activity));
            }
        });
        loader.loadAds(1);
        idle();
        // The view just added is content's last child. The click goes to its first child, and the
        // dislike button inside that child closes the ad.
        ViewGroup shown = (ViewGroup) last(content).getChildAt(0);
        shown.performClick();
        shown.findViewById(ResourceIds.Id.dislike).performClick();
        idle();
        assertInOrder(nat, 100, 103, 105, 106);
    }

    @Test
    public void emptySlotIdReportsTheError() {
        List<Object[]> errors = new CopyOnWriteArrayList<>();
        LenovoNativeLoader loader = new LenovoNativeLoader(activity(), new AdSize(360, 200), item("LX", ""), "");
        // Each error is stored as its code together with its first argument read as an Integer.
        loader.setAdListener(e -> errors.add(new Object[]{e.getCode(), e.getArg(0, Integer.class)}));
        loader.loadAds(1);
        idle();
        assertEquals(101, errors.get(0)[0]);
        assertEquals(5038, errors.get(0)[1]);
    }
}
