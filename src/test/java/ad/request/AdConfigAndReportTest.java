/*
 * Robolectric tests that run the ad code against one shared server object. The class setup gives
 * it global settings and one source for slot pos-splash, and each test drives AdLoader, AdReporter
 * or AdApiClient and checks what arrived. await polls a condition while running main-looper tasks.
 */
package ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braranor.ads.common.managers.BSAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import adconfig.AdConfig;
import ads.model.AdResponse;
import ads.server.AdServerStandIn;
import app.callback.AdCallback;
import loader.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class AdConfigAndReportTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = AdServerStandIn.shared();
        // The first test waits until AdLoader's settings carry this app code.
        server.global.put("appCode", "app-1").put("adExpireTime", 30).put("adExpireCount", 3);
        // One source for pos-splash: the first test reads its platform id and third ad id back
        // through loadConfig, and the second test reports against this slot.
        server.slotSources.put("pos-splash", new JSONArray()
                .put(new JSONObject().put("id", "s1").put("adId", "pos-splash").put("platformId", "GDT")
                        .put("thirdAppId", "gdt-app").put("thirdAdId", "gdt-slot").put("async", 1).put("floorCpmPrice", 12)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 rounds of 25 ms, about 5 s. Idling the main looper each round runs
        // callbacks posted to the main thread, so they can set the awaited state.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so one still false at the time limit
        // fails the test.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void slotConfigComesFromTheConfigServerAndAnEventReachesTheCollector() throws Exception {
        // BoseAIApplication started the SDK, which asked the global settings.
        assertTrue(BSAdSdk.isInit());
        // Passes once the settings carry the app code the server was given.
        await(() -> AdLoader.getInstance().getSettingsEditor().getAppCode().equals("app-1"));

        AtomicReference<AdConfig> got = new AtomicReference<>();
        AdLoader.getInstance().loadConfig("pos-splash", 1, new AdCallback<AdConfig>() {
            @Override public void onSuccess(AdConfig data) { got.set(data); }
            @Override public void onError(int code, String msg) { }
        });
        await(() -> got.get() != null);
        AdConfig.AdConfigItem item = got.get().getSources().get(0);
        assertEquals("GDT", item.getPlatformId());
        assertEquals("gdt-slot", item.getThirdAdId());

        int before = server.events.size(); // the stand-in is shared with the test classes run before
        // Event 103 with value 50 for the loaded source must show up as a new event carrying that
        // event type.
        AdReporter.getInstance().reportEventFromAd(item, 103, 50);
        await(() -> server.events.size() > before);
        assertEquals("key-1", server.events.get(before).getString("appKey"));
        assertEquals(103, server.events.get(before).getInt("eventType"));
    }

    @Test
    public void aReportTheCollectorRefusesIsKeptAndResent() throws Exception {
        // While the collector refuses, the source report fails, and the 500 ms sleep gives that
        // attempt time to end before the collector comes back.
        server.collectorDown = true;
        AdReporter.getInstance().reportAdSource("pos-splash", "GDT", "gdt-slot", 0, 40);
        Thread.sleep(500);
        server.collectorDown = false;
        int before = server.requests.size();
        // Only startResend sends the kept report again. The last request must carry the slot id
        // and, as adConfId, the source's third ad id.
        AdReporter.getInstance().startResend();
        await(() -> server.requests.size() > before);
        JSONObject resent = server.requests.get(server.requests.size() - 1);
        assertEquals("pos-splash", resent.getString("adId"));
        assertEquals("gdt-slot", resent.getJSONArray("adSources").getJSONObject(0).getString("adConfId"));
    }

    @Test
    public void anApiAdComesFromTheAdServerAndItsClickReportGivesTheLink() throws Exception {
        // A creative priced 120 whose click opens the apk URL, and whose type-1 event track
        // notifies track/show on the same server.
        server.apiCreatives.put("api-1", new JSONObject().put("price", 120).put("bid_price", 90)
                .put("interaction_type", 3).put("interaction", new JSONObject().put("url", "https://example.com/app.apk"))
                .put("eventtrack", new JSONArray().put(new JSONObject().put("event_type", 1)
                        .put("notify_url", new JSONArray().put(server.baseUrl() + "track/show")))));
        AtomicReference<AdResponse> got = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        AdCallback<AdResponse> callback = new AdCallback<AdResponse>() {
            @Override public void onSuccess(AdResponse data) { got.set(data); }
            @Override public void onError(int code, String msg) { failed.set(msg); }
        };
        // The body names slot api-1, for which the server holds the creative.
        AdApiClient.getInstance().requestAd(server.baseUrl() + "api/ad/api-1", "{\"posId\":\"api-1\"}", callback);
        await(() -> got.get() != null);
        AdResponse.Creative creative = got.get().ads.get(0).creative.get(0);
        assertEquals("api-1", got.get().ads.get(0).adspaceId);
        assertEquals(120, creative.price);
        assertEquals(server.baseUrl() + "track/show", creative.eventTrack.get(0).notifyUrl.get(0));

        AtomicReference<AdResponse.DownloadInfo> click = new AtomicReference<>();
        // Passes no touch events and an empty id; the click reply must give back the interaction
        // URL as the download link.
        AdApiClient.getInstance().reportClick(server.baseUrl() + "api/click/api-1", null, null, "", 30, 1,
                new AdCallback<AdResponse.DownloadInfo>() {
                    @Override public void onSuccess(AdResponse.DownloadInfo data) { click.set(data); }
                    @Override public void onError(int code, String msg) { }
                });
        await(() -> click.get() != null);
        assertEquals("https://example.com/app.apk", click.get().getDstLink());

        // A slot the ad server holds no ad for ends in the client's error.
        AdApiClient.getInstance().requestAd(server.baseUrl() + "api/ad/api-2", "{\"posId\":\"api-2\"}", callback);
        // got is already set from the first request, so this waits on failed, which only the error
        // path fills.
        await(() -> failed.get() != null);
        assertEquals("api response parse failed.", failed.get());
    }
}
