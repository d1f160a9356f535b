package app.ad.gdt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adconfig.AdConfig.AdConfigItem;
import ads.server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GdtSplashAdTest {

    @Test
    public void loadedSplashShowsAndItsExposureReachesTheCollector() throws Exception {
        AdServerStandIn server = AdServerStandIn.shared();
        int before = server.events.size();
        AdConfigItem item = new AdConfigItem();
        item.setAdId("pos-splash");
        item.setPlatformId("GDT");
        item.setThirdAppId("gdt-app");
        item.setThirdAdId("gdt-splash");
        item.setFloorCpmPrice(30);
        List<Integer> codes = new CopyOnWriteArrayList<>();

        GdtSplashAd ad = new GdtSplashAd(RuntimeEnvironment.getApplication(), item, "");
        ad.setAdListener(event -> codes.add(event.getCode()));
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(100));

        ad.showAd(new FrameLayout(RuntimeEnvironment.getApplication()));
        ShadowLooper.idleMainLooper();
        assertTrue(codes.contains(103));
        for (int i = 0; i < 200 && server.events.size() == before; i++) Thread.sleep(25);
        JSONObject exposure = server.events.get(server.events.size() - 1);
        assertEquals("pos-splash", exposure.getString("adId"));
        assertEquals(1, exposure.getInt("eventType"));
    }
}
