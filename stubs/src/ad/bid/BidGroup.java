/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one group of an answer. */
package ad.bid;

public class BidGroup {
    public SeatBid seatBid;
}
