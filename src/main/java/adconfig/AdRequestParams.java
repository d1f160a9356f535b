/*
 * Carries the per-request device, app, user, network and location details as public fields, each
 * with a plain get/set pair that stores and returns the value as given. Nothing is checked, so
 * unset fields keep Java defaults: null for strings, 0 for ints and 0.0 for the coordinates.
 */
package adconfig;

public class AdRequestParams {
    public String channel;
    public String userAgent;
    /**
     * deviceId, advertisingId and imei are three independent fields, and none is filled from
     * another.
     */
    public String deviceId;
    public String ip;
    public String userId;
    public String advertisingId;
    public String sessionId;
    public String sdkVersion;
    public String osType;
    public String osVersion;
    public String appName;
    public String appVersion;
    public String brand;
    /**
     * Unlike most fields here, model's setter sits at the end of the class after the getters.
     */
    public String model;
    /**
     * Plain ints with no range check. There is a width but no matching height field.
     */
    public int screenDensity;
    public int width;
    public String networkType;
    public String carrier;
    public String language;
    public String country;
    public String timezone;
    /**
     * longitude and latitude default to 0.0, so an unset location reads the same as a real point
     * at zero degrees.
     */
    public double longitude;
    public double latitude;
    /**
     * Defaults to 0 when never set.
     */
    public int sessionCount;
    /**
     * Stored as a String exactly as given, with no format check.
     */
    public String imei;
    public void setWidth(int width) {
        this.width = width;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public void setScreenDensity(int screenDensity) {
        this.screenDensity = screenDensity;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }


    // getter 方法
    public String getModel() {
        return model;
    }

    public int getWidth() {
        return width;
    }

    public String getChannel() {
        return channel;
    }
    public String getDeviceId() {
        return deviceId;
    }


    public String getNetworkType() {
        return networkType;
    }

    public String getUserId() {
        return userId;
    }

    public String getBrand() {
        return brand;
    }

    public String getImei() {
        return imei;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCountry() {
        return country;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCarrier() {
        return carrier;
    }

    public int getSessionCount() {
        return sessionCount;
    }
    public String getLanguage() {
        return language;
    }
    public int getScreenDensity() {
        return screenDensity;
    }
    public String getIp() {
        return ip;
    }
    public String getAppName() {
        return appName;
    }
    public String getOsVersion() {
        return osVersion;
    }
    public String getAppVersion() {
        return appVersion;
    }

    public String getOsType() {
        return osType;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUserAgent() {
        return userAgent;
    }
    public String getAdvertisingId() {
        return advertisingId;
    }
    public void setModel(String model) {
        this.model = model;
    }
}
