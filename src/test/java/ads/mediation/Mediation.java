/*
 * Helpers for the mediation tests that write slot configs into AdServerStandIn and read its event
 * log. source and slot shape the JSON that describes a slot's network sources. listener turns any
 * listener interface into a log of callback names. await pumps the main looper until a condition
 * yields a value, and event scans server.events from a given index for one event type.
 */
package ads.mediation;

import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;

import ads.server.AdServerStandIn;

/** Shared steps of the mediation tests: a BS slot's network source, waiting, the collector's events. */
final class Mediation {

    static JSONObject source(String platform, String slot, int async, int floor) throws Exception {
        return new JSONObject().put("id", slot).put("platformId", platform).put("thirdAppId", platform.toLowerCase() + "-app")
                .put("thirdAdId", slot).put("async", async).put("floorCpmPrice", floor);
    }

    /** A BS slot of two network sources, both in the bidding group, with their floor prices. */
    static void slot(AdServerStandIn server, String posId, String net1, int floor1, String net2, int floor2) throws Exception {
        // Both sources get async 2 and the BS slot id as adId. Each network's own slot is named
        // posId-net, e.g. bs-reward-GDT.
        server.slotSources.put(posId, new JSONArray().put(source(net1, posId + "-" + net1, 2, floor1).put("adId", posId))
                .put(source(net2, posId + "-" + net2, 2, floor2).put("adId", posId)));
    }

    /** A BS listener of any kind that records the names of the callbacks it gets. */
    static <T> T listener(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods are not logged. equals compares identity and the rest return 0, so
            // the proxy still works as a key in hash-based collections.
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            calls.add(method.getName());
            return null;
        }));
    }

    /** Idles the main looper until what returns non-null (or 10 s pass). */
    static <T> T await(Supplier<T> what) throws InterruptedException {
        // 400 rounds with a 25 ms sleep give the 10 s limit. The supplier is checked before each
        // idle, so a condition that already holds costs no wait.
        for (int i = 0; i < 400; i++) {
            T got = what.get();
            if (got != null) return got;
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        fail("not reached");
        return null;
    }

    /** The first event of the type the collector got after the first before ones. */
    static JSONObject event(AdServerStandIn server, int before, int type) {
        // Starting at before skips events logged before the action under test, so an older event
        // of the same type cannot satisfy the check.
        for (int i = before; i < server.events.size(); i++) {
            if (server.events.get(i).optInt("eventType") == type) return server.events.get(i);
        }
        return null;
    }
}
