/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one tag of a bid. */
package ad.bid;

public class Tag {
    public String value;
}
