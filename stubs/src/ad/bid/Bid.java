/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one bid: its advertiser's domain and its tags. */
package ad.bid;

import java.util.List;

public class Bid {
    public String domain;
    public List<Tag> tags;
}
