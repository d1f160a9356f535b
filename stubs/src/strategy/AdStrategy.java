/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: a loaded ad's price. */
package strategy;

public class AdStrategy {
    private final int price;

    public AdStrategy(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
