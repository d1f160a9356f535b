/*
 * Declares reads and writes of stored ad settings: config text, app code, uuid, USB debug value,
 * expiry time and count, plus removal of an entry by position id.
 */
package app.config3;

public interface AdSettingsEditor {

    void setAdExpireCount(int adExpireCount);

    void setUsbDebug(int usbDebug);

    void setAdConfig(String config);

    String getAdConfig();

    void setUuid(String uuid);

    long getAdExpireTime();

    String getUuid();

    int getAdExpireCount();

    void setAppCode(String appCode);

    String getAppCode();

    int getUsbDebug();

    void setAdExpireTime(long adExpireTime);

    void removeCacheEntry(String posId);
}
