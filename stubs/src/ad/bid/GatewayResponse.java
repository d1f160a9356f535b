/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the ad gateway's answer. The SDK's own wire format is not known and the stand-in fetches nothing, so the JSON read here is the stand-in's: keys named as the fields are. */
package ad.bid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** {"seatBid": {"groups": [{"seatBid": {"bids": [{"domain": "...", "tags": [{"value": "..."}]}]}}]}} */
public class GatewayResponse {
    public SeatBid seatBid;

    public static GatewayResponse parse(String json) throws JSONException {
        GatewayResponse response = new GatewayResponse();
        response.seatBid = seatBid(new JSONObject(json).optJSONObject("seatBid"));
        return response;
    }

    private static SeatBid seatBid(JSONObject json) {
        if (json == null) return null;
        SeatBid seatBid = new SeatBid();
        JSONArray groups = json.optJSONArray("groups");
        if (groups != null) {
            seatBid.groups = new ArrayList<>();
            for (int i = 0; i < groups.length(); i++) {
                JSONObject item = groups.optJSONObject(i);
                BidGroup group = null;
                if (item != null) {
                    group = new BidGroup();
                    group.seatBid = seatBid(item.optJSONObject("seatBid"));
                }
                seatBid.groups.add(group);
            }
        }
        JSONArray bids = json.optJSONArray("bids");
        if (bids != null) {
            seatBid.bids = new ArrayList<>();
            for (int i = 0; i < bids.length(); i++) {
                seatBid.bids.add(bid(bids.optJSONObject(i)));
            }
        }
        return seatBid;
    }

    private static Bid bid(JSONObject json) {
        if (json == null) return null;
        Bid bid = new Bid();
        bid.domain = json.optString("domain", null);
        JSONArray tags = json.optJSONArray("tags");
        if (tags != null) {
            List<Tag> list = new ArrayList<>();
            for (int i = 0; i < tags.length(); i++) {
                JSONObject item = tags.optJSONObject(i);
                Tag tag = null;
                if (item != null) {
                    tag = new Tag();
                    tag.value = item.optString("value", null);
                }
                list.add(tag);
            }
            bid.tags = list;
        }
        return bid;
    }
}
