/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: a seat's bids, or (at the top of an answer) its groups. */
package ad.bid;

import java.util.List;

public class SeatBid {
    public List<BidGroup> groups;
    public List<Bid> bids;
}
