package pij;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the PIJ ad SDK's strategy server (com/syvaren/sdk AdLoaderTask), on this machine:
 * POST {p: posId, t: ad type, tk, v, pkg} answers {code: 0, data: {lc, sc, cp, list}} with the
 * sources a test gave the slot (AdInfo's short keys: p upstream slot, rt platform, em / bem price
 * and floor in yuan, o order); a slot it was given nothing for gets code 1001. Requests are kept.
 * The server's real address is not in this copy of the SDK; point it here with the setting
 * pij.strategy.url (baseUrl()).
 */
public class PijServerStandIn {
    public final Map<String, JSONArray> slotSources = new ConcurrentHashMap<>();
    /** Slots loaded in parallel with an auction (lc 1); the others load their sources one after another (lc 0). */
    public final Map<String, Boolean> auctioned = new ConcurrentHashMap<>();
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private static PijServerStandIn shared;

    public static synchronized PijServerStandIn shared() throws IOException {
        if (shared == null) {
            shared = new PijServerStandIn();
        }
        System.setProperty("pij.strategy.url", shared.baseUrl());
        return shared;
    }

    public PijServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/strategy", this::strategy);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy";
    }

    /** One source of a slot: upstream slot id, platform (1 GDT, 2 Baidu, 3 CSJ, 12 KS, 22 JD), price and floor in yuan. */
    public static JSONObject source(String upstreamSlot, int platform, double price, double floor) {
        try {
            return new JSONObject().put("p", upstreamSlot).put("rt", platform).put("em", price).put("bem", floor);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void strategy(HttpExchange ex) throws IOException {
        try {
            answer(ex, new JSONObject(read(ex.getRequestBody())));
        } catch (JSONException e) {
            ex.sendResponseHeaders(400, -1);
        }
    }

    private void answer(HttpExchange ex, JSONObject request) throws IOException, JSONException {
        requests.add(request);
        JSONArray sources = slotSources.get(request.optString("p"));
        JSONObject answer = new JSONObject();
        if (sources == null) {
            answer.put("code", 1001).put("msg", "no strategy for " + request.optString("p"));
        } else {
            answer.put("code", 0).put("data", new JSONObject().put("lc", auctioned.containsKey(request.optString("p")) ? 1 : 0).put("sc", 0).put("cp", 0).put("list", sources));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) data.write(buffer, 0, n);
        return data.toString("UTF-8");
    }
}
