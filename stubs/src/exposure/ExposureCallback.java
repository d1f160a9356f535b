/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: what an ad's exposure check tells (the feed presenter's form). */
package exposure;

public interface ExposureCallback {
    void onAttachExposure(String msg);

    void onInstanceExposure(String msg);

    void onStart();

    void onExposure(long startTime, String msg, int type);
}
