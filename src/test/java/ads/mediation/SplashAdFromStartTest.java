package ads.mediation;

import static ads.AdFlowKit.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.braranor.boseai.MainActivity;
import com.braranor.boseai.StartTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.server.AdServerStandIn;
import backend.BackendStandIn;

/** The splash ad as the app starts: backend config → BS slot config → the networks raced → shown → reported. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdFromStartTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AdServerStandIn.shared();
    }

    @Test
    public void theBestSplashOfTheConfigIsShownReportedAndClosingGoesOnToMain() throws Exception {
        BackendStandIn.fresh().addAdSource("splash", "bs-splash", 0);
        server.slotSources.put("bs-splash", new JSONArray()
                .put(Mediation.source("GDT", "gdt-splash", 2, 30)).put(Mediation.source("CSJ", "csj-splash", 2, 80)));
        int before = server.events.size();

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StartTest.agreeToConsent();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup ad = Mediation.await(() -> standIn(content));
        assertTrue(ad.getClass().getName().startsWith("com.bytedance")); // CSJ's 80 beats GDT's 30

        JSONObject exposed = Mediation.await(() -> Mediation.event(server, before, 1));
        assertEquals("CSJ", exposed.getString("source"));
        assertEquals(80, exposed.getInt("price"));

        ad.getChildAt(1).performClick(); // the ad's close mark
        assertEquals(MainActivity.class.getName(), StartTest.awaitNext(splash).getComponent().getClassName());
    }
}
