/*
 * Turns a JSON ad response string into a GatewayResponse and pulls out the first group's bids, its
 * first bid, its SeatBid, or the first tag text. Each public method parses the string again
 * through parseAdResponse, so no parsed state is kept between calls, and one shared instance sits
 * in InstanceHolder. Empty input or a JSONException gives null, or an empty string from
 * parseFirstText, rather than an exception.
 */
package feeddata;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ad.bid.Bid;
import ad.bid.BidGroup;
import ad.bid.GatewayResponse;
import ad.bid.SeatBid;
import ad.bid.Tag;

import org.json.JSONException;

/**
 * Parses the ad response JSON and extracts bids from it.
 */
public class AdResponseParser {

    /**
     * get Gateway object
     */
    public GatewayResponse parseAdResponse(String jsonResponse) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the parser.
        if (TextUtils.isEmpty(jsonResponse)) {
            return null;
        }
        try {
            return GatewayResponse.parse(jsonResponse);
        } catch (JSONException e) {
            // The parse error is only printed, so callers see the same null as for empty input.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get the original bid list
     */
    @Nullable
    public List<Bid> parseItems(String jsonResponse) {
        GatewayResponse mGatewayResponse = parseAdResponse(jsonResponse);
        if (mGatewayResponse == null) {
            return null;
        }
        GatewayResponse mAdResponse = parseAdResponse(jsonResponse);
        List<BidGroup> mAdGroupList =
                mAdResponse != null && mAdResponse.seatBid != null ?
                        mAdResponse.seatBid.groups : null;
        // A null or empty group list gives null, not an empty list.
        if (mAdGroupList == null || mAdGroupList.isEmpty()) {
            return null;
        }

        if (mGatewayResponse.seatBid.groups.get(0).seatBid == null ||
                mGatewayResponse.seatBid.groups.get(0).seatBid.bids == null ||
                mGatewayResponse.seatBid.groups.get(0).seatBid.bids.isEmpty()) {
            return null;
        }
        // Only group 0 is read; with two groups holding 3 and 2 bids, the 3 bids of the first come
        // back.
        return mGatewayResponse.seatBid.groups.get(0).seatBid.bids;
    }

    /**
     * first bid
     */
    public final Bid findFirstItem(String jsonResponse) {
        GatewayResponse mGatewayResponse = parseAdResponse(jsonResponse);
        if (mGatewayResponse == null) {
            return null;
        }
        List<Bid> ads = parseItems(jsonResponse);
        // Both null and an empty list give null here.
        return ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    /**
     * first bid SeatBid
     */
    public SeatBid parseFirstMaterial(String jsonResponse) {
        GatewayResponse mTemp = parseAdResponse(jsonResponse);
        if (mTemp == null || mTemp.seatBid == null || mTemp.seatBid.groups == null || mTemp.seatBid.groups.isEmpty()) {
            return null;
        }
        // As in parseItems, only the first group counts, and a null element there gives null.
        BidGroup mGroup = mTemp.seatBid.groups.get(0);
        if (mGroup == null) {
            return null;
        }
        return mGroup.seatBid;
    }

    /**
     * value of the first tag found across the bids, or an empty string
     */
    public String parseFirstText(String jsonResponse) {
        List<Bid> ads =
                parseItems(jsonResponse);


        // When parseItems gives null, count is 0, the loop is skipped and "" is returned.
        int count = ads == null ? 0 : ads.size();

        // A bid's domain becomes a single tag; otherwise the bid's own tags are used.
        List<Tag> temp = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bid adItem =
                    ads.get(i);
            String adm =
                    adItem == null ? null : adItem.domain;
            List<Tag> questions;
            // A non-empty domain wins over tags: bids [domain "a"], [no domain, tags t1, t2]
            // collect [Tag "a", t1, t2] and return "a".
            if (TextUtils.isEmpty(adm)) {
                questions = adItem == null ? null : adItem.tags;
            } else {
                questions = new ArrayList<>();
                Tag tag = new Tag();
                tag.value = adm;
                String.valueOf(temp.size());
                questions.add(tag);
            }
            if (questions == null || questions.isEmpty()) {
                continue;
            }
            temp.addAll(questions);
        }
        // Only the first collected tag is checked, so a null or empty value there gives "" even if
        // later tags hold text.
        return temp.isEmpty() || temp.get(0) == null || TextUtils.isEmpty(temp.get(0).value) ?
                "" : temp.get(0).value;
    }


    public static class InstanceHolder {

        public static final AdResponseParser INSTANCE = new AdResponseParser();

    }
}
