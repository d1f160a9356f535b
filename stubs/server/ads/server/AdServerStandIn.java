/*
 * Serves on a free loopback port, and each handler records what it got in the public lists before
 * answering. Tests fill slotSources, global and apiCreatives beforehand and read configRequests,
 * events, requests and apiRequests afterwards. shared() sets the bs.ad system properties only when
 * it first creates the instance, so it must be called before the app's classes load, as both test
 * classes do in @BeforeClass.
 */
package ads.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the BS ad servers, on this machine: the config server of ad/request/AdConfigManager
 * (common/config, common/global: body {key, data = AES(json, key, key), encrypt}; answer
 * {success, errorCode, errorMessage, version, ts, data = AES(json, k, k)} with k the first 16 chars
 * of version-without-dots + ts) and the report collector of ad/request/AdReporter
 * (ssp_collect/log/events and /request, bodies kept as received), and the API-ad server of
 * ad/request/AdApiClient (POST api/ad/<slot>: {retcode, msg, ads: {adspace_id, creative: [the
 * slot's creative]}}, retcode 1 when it holds none; GET api/click/<slot>: {ret, clickid, dstlink =
 * the creative's interaction url}). It answers only from the slot sources, global values and
 * creatives it is given; when set down, the collector answers 500.
 * Point the app at it with the settings bs.ad.config.url and bs.ad.report.url (baseUrl()).
 */
public class AdServerStandIn {
    public final Map<String, JSONArray> slotSources = new ConcurrentHashMap<>();
    public final JSONObject global = new JSONObject();
    public final List<JSONObject> configRequests = new CopyOnWriteArrayList<>();
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    public final Map<String, JSONObject> apiCreatives = new ConcurrentHashMap<>();
    public final List<String> apiRequests = new CopyOnWriteArrayList<>();
    public volatile boolean collectorDown;
    private final HttpServer server;
    private static AdServerStandIn shared;

    /**
     * One stand-in for the test JVM (the app reads the URLs once, when its classes load): started
     * on first use, with the app's settings pointed at it.
     */
    public static synchronized AdServerStandIn shared() throws IOException {
        if (shared == null) {
            shared = new AdServerStandIn();
            System.setProperty("bs.ad.config.url", shared.baseUrl());
            System.setProperty("bs.ad.report.url", shared.baseUrl());
            System.setProperty("bs.ad.app.key", "key-1");
        }
        return shared;
    }

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/common/config", ex -> config(ex, false));
        server.createContext("/common/global", ex -> config(ex, true));
        server.createContext("/ssp_collect/log/events", ex -> collect(ex, events));
        server.createContext("/ssp_collect/log/request", ex -> collect(ex, requests));
        server.createContext("/api/ad/", this::apiAd);
        server.createContext("/api/click/", this::apiClick);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange ex, boolean isGlobal) throws IOException {
        try {
            JSONObject body = new JSONObject(read(ex));
            String key = body.getString("key");
            JSONObject params = new JSONObject(aes(Cipher.DECRYPT_MODE, body.getString("data"), key));
            configRequests.add(params);
            JSONObject data;
            if (isGlobal) {
                data = global;
            } else {
                JSONArray sources = slotSources.get(params.optString("adPosId"));
                if (sources == null) {
                    answer(ex, 200, new JSONObject().put("success", false).put("errorCode", "404")
                            .put("errorMessage", "no slot " + params.optString("adPosId")).toString());
                    return;
                }
                data = new JSONObject().put("sources", sources);
            }
            String version = "1.0.0";
            long ts = System.currentTimeMillis();
            String k = ("100" + ts).substring(0, 16);
            answer(ex, 200, new JSONObject().put("success", true).put("version", version).put("ts", ts)
                    .put("data", aes(Cipher.ENCRYPT_MODE, data.toString(), k)).toString());
        } catch (Exception e) {
            answer(ex, 400, new JSONObject().toString());
        }
    }

    private void collect(HttpExchange ex, List<JSONObject> into) throws IOException {
        String body = read(ex);
        if (collectorDown) {
            answer(ex, 500, "");
            return;
        }
        try {
            into.add(new JSONObject(body));
            answer(ex, 200, new JSONObject().put("code", 0).put("received", into.size()).toString());
        } catch (Exception e) {
            answer(ex, 400, "");
        }
    }

    private void apiAd(HttpExchange ex) throws IOException {
        apiRequests.add(read(ex));
        String slot = ex.getRequestURI().getPath().substring("/api/ad/".length());
        JSONObject creative = apiCreatives.get(slot);
        try {
            JSONObject answer = creative == null
                    ? new JSONObject().put("retcode", 1).put("msg", "no ad for " + slot)
                    : new JSONObject().put("retcode", 0).put("msg", "ok").put("ads", new JSONObject()
                            .put("adspace_id", slot).put("creative", new JSONArray().put(creative)));
            answer(ex, 200, answer.toString());
        } catch (Exception e) {
            answer(ex, 500, "");
        }
    }

    private void apiClick(HttpExchange ex) throws IOException {
        String slot = ex.getRequestURI().getPath().substring("/api/click/".length());
        JSONObject creative = apiCreatives.get(slot);
        try {
            JSONObject answer = creative == null ? new JSONObject().put("ret", 1)
                    : new JSONObject().put("ret", 0).put("clickid", slot + "-" + apiRequests.size())
                            .put("dstlink", creative.getJSONObject("interaction").getString("url"));
            answer(ex, 200, answer.toString());
        } catch (Exception e) {
            answer(ex, 500, "");
        }
    }

    private static String aes(int mode, String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes.length > 0) os.write(bytes);
        }
    }
}
