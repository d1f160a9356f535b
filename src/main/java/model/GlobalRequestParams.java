/*
 * Carries the device and app values as public fields, each with a plain getter. Unset text fields
 * stay null, and network, os and the coordinates stay 0.
 */
package model;

/**
 * Body values of the global ad settings request (AdConfigManager.fetchGlobalConfig); AdLoader fills
 * them from the device and app.
 */
public class GlobalRequestParams {
    public String appCode, pkg, sdkv, appv, rip, mac, oaid, imei, anid, uid, brand, model, sha1;
    public int network, os;
    /**
     * These stay 0.0 when no location is filled in, which looks the same as a real position at 0,
     * 0.
     */
    public double longitude, latitude;

    public String getAppCode() { return appCode; }
    public String getPkg() { return pkg; }
    public String getSdkv() { return sdkv; }
    public String getAppv() { return appv; }
    public String getRip() { return rip; }
    public String getMac() { return mac; }
    public String getOaid() { return oaid; }
    public String getImei() { return imei; }
    public String getAnid() { return anid; }
    public String getUid() { return uid; }
    public int getNetwork() { return network; }
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public String getBrand() { return brand; }
    public String getModel() { return model; }
    public int getOs() { return os; }
    public String getSha1() { return sha1; }
}
