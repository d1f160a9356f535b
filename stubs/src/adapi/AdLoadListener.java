/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the answer to one load. */
package adapi;

public interface AdLoadListener {
    void onLoaded();

    void onFailed(int status, String message);
}
