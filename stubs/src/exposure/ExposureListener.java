/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: what an ad's exposure check tells (the native ad holder's form). */
package exposure;

public interface ExposureListener {
    void onAttachExposure(String token);

    void onInstantExposure(String token);

    void onNoExposure();

    void onExposure(long arrivalTime, String securityData, int exposureType);
}
