/*
 * Holds a fixed width and height pair, set once in the constructor and read through getters; two
 * negative constants are reserved as special size values.
 */
package ads.nativeexpress;

public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Special size values.
    public static final int AUTO_SIZE = -1;
    public static final int FULL_SIZE = -2;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
