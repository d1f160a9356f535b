/*
 * Launches the app the way the launcher would and checks its splash ad from end to end. Each test
 * resets BackendStandIn with the splash place's sources and writes the matching slot config into
 * AdServerStandIn. It then calls launch and waits on the splash's content frame or the event log.
 * The cases cover picking the higher-floor network and moving on to MainActivity when the ad
 * closes, and showing a configured source next to one with an empty or unknown slot id. They also
 * cover a download ad whose click queues a download that, once complete, starts an install view
 * intent.
 */
package ads.mediation;

import static ads.AdFlowKit.content;
import static ads.AdFlowKit.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import aiservice.AiServiceStandIn;
import ads.server.AdServerStandIn;
import app.cache2.AdCache;
import app.download2.DownloadHelper;
import app.resource.ResourceIds;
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
        // The count is captured before launch, because the splash begins loading as soon as it is
        // set up.
        int before = server.events.size();

        Activity splash = launch();
        ViewGroup ad = Mediation.await(() -> standIn(content(splash)));
        assertTrue(ad.getClass().getName().startsWith("com.bytedance")); // CSJ's 80 beats GDT's 30

        JSONObject exposed = Mediation.await(() -> Mediation.event(server, before, 1));
        assertEquals("CSJ", exposed.getString("source"));
        assertEquals(80, exposed.getInt("price"));

        // Only the close mark is tapped, with no click on the ad first, and that alone must lead
        // on to MainActivity.
        ad.getChildAt(1).performClick(); // the ad's close mark
        assertEquals(MainActivity.class.getName(), StartTest.awaitNext(splash).getComponent().getClassName());
    }

    /** Launcher → SplashActivity, as in StartTest. */
    static Activity launch() throws Exception {
        // The activity is resolved from the package's launcher intent, so the test follows
        // whichever activity the manifest marks as launcher rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        StartTest.agreeToConsent();
        return splash;
    }

    @Test
    public void aSplashSourceWithAnEmptySlotIdBesideAGoodOneShowsTheGoodOneAndCountsIt() throws Exception {
        BackendStandIn backend = BackendStandIn.fresh();
        // The empty slot id is listed first. The test expects the second source's ad to show and
        // today's splash count to rise by exactly one.
        backend.addAdSource("splash", "", 0);
        backend.addAdSource("splash", "bs-beside-empty", 0);
        server.slotSources.put("bs-beside-empty", new JSONArray().put(Mediation.source("GDT", "gdt-beside-empty", 2, 30)));
        // The baseline is read before launch so the +1 check holds however many splash counts
        // earlier tests left for today.
        int before = PlaceAdsFromStartTest.todays("splash");
        Activity splash = launch();
        assertNotNull(Mediation.await(() -> standIn(content(splash))));
        Mediation.await(() -> PlaceAdsFromStartTest.todays("splash") == before + 1 ? 1 : null);
    }

    @Test
    public void aSplashSourceTheConfigServerDoesNotKnowBesideAGoodOneShowsTheGoodOne() throws Exception {
        BackendStandIn backend = BackendStandIn.fresh();
        // bs-unknown has no slotSources entry, so the server has no sources for it. Only
        // bs-beside-unknown can supply the ad.
        backend.addAdSource("splash", "bs-unknown", 0);
        backend.addAdSource("splash", "bs-beside-unknown", 0);
        server.slotSources.put("bs-beside-unknown", new JSONArray().put(Mediation.source("GDT", "gdt-beside-unknown", 2, 30)));
        Activity splash = launch();
        assertNotNull(Mediation.await(() -> standIn(content(splash))));
    }

    @Test
    public void aDownloadTypeApiSplashClickQueuesTheDownloadAndItsCompletionAfterTheSplashStartsTheInstaller() throws Exception {
        BackendStandIn.fresh().addAdSource("splash", "bs-api", 0);
        AiServiceStandIn.shared(); // MainActivity downloads the chat templates
        // This source is marked api, and its apiUrl points at the server's own creative path for
        // api-dl rather than at an SDK network.
        server.slotSources.put("bs-api", new JSONArray().put(Mediation.source("API", "api-dl", 2, 30)
                .put("api", true).put("apiUrl", server.baseUrl() + "api/ad/api-dl")));
        // The creative has price 30, one image url and an interaction url to an apk, which the
        // click is expected to download.
        server.apiCreatives.put("api-dl", new JSONObject().put("price", 30).put("interaction_type", 3)
                .put("adm", new JSONObject().put("native", new JSONObject()
                        .put("ctimg", new JSONArray().put(new JSONObject().put("url", server.baseUrl() + "img/1.png")))))
                .put("interaction", new JSONObject().put("url", server.baseUrl() + "dl/app.apk")));
        Activity splash = launch();
        // The explicit View type fixes await's T, so performClick can be called on the found
        // cover.
        Mediation.<View>await(() -> splash.findViewById(ResourceIds.Id.ume_ad_cover)).performClick();
        DownloadManager dm = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request must be queued by the click.
        Mediation.await(() -> shadowOf(dm).getRequestCount() == 1 ? 1 : null);
        assertEquals("开始下载", Mediation.await(ShadowToast::getTextOfLatestToast));
        Mediation.await(() -> AdCache.getInstance().getAd(0)); // the download's record
        splash.findViewById(ResourceIds.Id.ume_ad_skip).performClick(); // the splash closes, its ad is destroyed
        // MainActivity is created from the splash's next intent, so the completion below arrives
        // after the splash has gone.
        Robolectric.buildActivity(MainActivity.class, StartTest.awaitNext(splash)).setup();

        // An empty file is created at the destination named in the download request, so a file is
        // there when completion is signalled.
        File apk = new File(shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath()); // the download's file
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        // The system's broadcast to the receiver DownloadHelper registered on the Application (it keeps the first app of this JVM's sandbox).
        DownloadHelper.getInstance().receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Started activities are drained one by one until a view action appears, which skips any
        // others started meanwhile.
        Intent install = Mediation.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        // The install uri must use the app's UmeFileProvider authority and end with the apk's file
        // name.
        assertEquals(splash.getPackageName() + ".UmeFileProvider", install.getData().getAuthority());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }
}
