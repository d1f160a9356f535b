/*
 * Collects device, screen, network, identifier and app facts for a process-wide singleton and
 * caches each one in a public static volatile field after its first lookup. initialize must run
 * first: it stores the application context, the ad config and that config's phone controller, and
 * reads the WebView user agent, and most getters then pass that context to ScreenUtils or
 * DeviceInfo helpers. Identifier getters first ask the phone controller whether the value may be
 * used and then for the value itself, and fall back to DeviceInfo helpers when it gives none. Most
 * lazy getters use a double-checked lock on either this instance or the class, and replace a
 * missing result with "", 0, -1, null or an empty list depending on the member.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import com.braranor.bose.commontools.utils.ScreenUtils;
import app.download.MarketAppVersions;
import com.braranor.bose.commontools.utils.ScreenUtils;
import app.download.SignatureUtils;
import app.download.StorageUtils;
import app.download.TimeUtils;

import com.braranor.ads.common.managers.BSAdConfig;
import com.braranor.ads.common.managers.BSPhoneController;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import oaid.OaidCallback;
import oaid.OaidHelper;
import loader.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cached values are static while context, adConfig and phoneController belong to the instance,
 * so a DeviceInfo2 made with new sees the singleton's cached values but has a null context until
 * initialize is called on it.
 */
public class DeviceInfo2 {

    /**
     * Application context set by initialize; before that it is null, and getters that use it pass
     * null on to ScreenUtils, DeviceInfo and the other helpers.
     */
    public Context context;
    public BSAdConfig adConfig;
    /**
     * Optional source of permission answers and identifier values; when it is null, getters skip
     * both the permission gate and the controller lookup and go straight to the DeviceInfo
     * fallback.
     */
    public BSPhoneController phoneController;

    /**
     * Shared by every instance; volatile so that a value written inside a synchronized block is
     * seen by threads doing the unlocked first check.
     */
    public volatile static String webViewUserAgent,
            appChannel,
            advertisingId,
            userAgent, hardware,
            imsi,
            bssid,
            deviceUuid;

    /**
     * Boxed so that null means not yet read; the density getters treat null and non-positive
     * values alike and read again.
     */
    public static volatile Float density;
    public static volatile Float scaledDensity;

    public static volatile String buildId;
    public static volatile String androidId;
    public static volatile Location location;
    public static volatile String macAddress;


    // 屏幕宽度
    public static volatile Integer screenWidth;

    // 屏幕高度
    public static volatile Integer screenHeight;

    /**
     * Filled by getScreenDensity from ScreenUtils.getScreenDpi, while getScreenDpi fills
     * screenDensityDpi; keep that pairing when changing either getter.
     */
    public static volatile Integer screenDpi;

    public static volatile Integer batteryLevel;

    public static volatile Integer screenDensityDpi;

    public static volatile Integer cpuCores;

    public static volatile String oaid;
    public static volatile String cpuModel;
    public static volatile String ipv4Address;
    public static volatile String deviceName;
    public volatile static String networkId;

    public volatile static String ipAddress;


    /**
     * Holds the string built by getTotalMemory; no other method in this class reads or writes it.
     */
    public volatile static String screenDensity;

    public volatile static String uptime;
    public volatile static String cpuFrequency;
    public static volatile String ssid;

    public static volatile String timeZone;

    public volatile static Integer networkType;

    public volatile static String carrier;

    public volatile static String cpuAbi;

    public volatile static String osVersion;
    public volatile static String appId;
    public volatile static String appName;
    public static volatile String packageName;
    public static volatile String appVersion;
    public static volatile String buildNumber;
    public static volatile String buildFingerprint;

    public static volatile String meid;

    /**
     * getInstalledPackages returns this shared reference itself, so if the list is mutable, a
     * caller that changes it changes the cached value for everyone.
     */
    public static volatile List<String> installedPackages;

    public static volatile String imei;
    public static volatile String kernelVersion;

    public DeviceInfo2() {
    }

    /**
     * The instance is created when getInstance first touches Holder, and class initialization
     * gives every thread the same fully built object.
     */
    public static class Holder {
        public static final DeviceInfo2 instance = new DeviceInfo2();
    }

    public static DeviceInfo2 getInstance() {
        return Holder.instance;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Reads the device name from global settings under the class lock. A null result is stored as
     * "", and since the check uses isEmpty, "" leads to another read on the next call.
     */
    public String getDeviceName() {
        if (TextUtils.isEmpty(deviceName)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
                }
            }
        }
        if (deviceName == null) deviceName = "";
        return deviceName;
    }

    /**
     * Copies Build.HARDWARE once it is non-empty; an empty value is stored as "" and read again
     * next time.
     */
    public String getHardware() {
        if (TextUtils.isEmpty(hardware)) {
            synchronized (this) {
                if (TextUtils.isEmpty(hardware)) {
                    hardware = Build.HARDWARE;
                }
            }
        }
        if (TextUtils.isEmpty(hardware)) {
            hardware = "";
        }
        return hardware;
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Reads the width from ScreenUtils while the cached value is null or not positive. The
     * fallback stores 0, which still meets the retry test, so a failed read is repeated on every
     * call instead of being kept.
     */
    public Integer getScreenWidth() {
        if (screenWidth == null || screenWidth <= 0) {
            synchronized (this) {
                if (screenWidth == null || screenWidth <= 0) {
                    screenWidth = ScreenUtils.getScreenWidth(context);
                }
            }
        }
        if (screenWidth == null || screenWidth <= 0) screenWidth = 0;
        return screenWidth;
    }

    /**
     * Same rule as getScreenWidth: a height of 0 or less is replaced by 0 and read again on the
     * next call.
     */
    public Integer getScreenHeight() {
        if (screenHeight == null || screenHeight <= 0) {
            synchronized (this) {
                if (screenHeight == null || screenHeight <= 0) {
                    screenHeight = ScreenUtils.getScreenHeight(context);
                }
            }
        }
        if (screenHeight == null || screenHeight <= 0) screenHeight = 0;
        return screenHeight;
    }

    /**
     * Density from ScreenUtils; 0.0f is stored on failure and, being not positive, causes a fresh
     * read next time.
     */
    public Float getDensity() {
        if (density == null || density <= 0.0f) {
            synchronized (this) {
                if (density == null || density <= 0.0f) {
                    density = ScreenUtils.getDensity(context);
                }
            }
        }
        if (density == null || density <= 0.0f) {
            density = 0.0f;
        }
        return density;
    }

    public Float getScaledDensity() {
        if (scaledDensity == null || scaledDensity <= 0.0f) {
            synchronized (this) {
                if (scaledDensity == null || scaledDensity <= 0.0f) {
                    scaledDensity = ScreenUtils.getScaledDensity(context);
                }
            }
        }
        if (scaledDensity == null || scaledDensity <= 0.0f) {
            scaledDensity = 0.0f;
        }
        return scaledDensity;
    }

    /**
     * Fills screenDpi from ScreenUtils.getScreenDpi, with 0 as the fallback, which is retried.
     */
    public Integer getScreenDensity() {
        if (screenDpi == null || screenDpi <= 0) {
            synchronized (this) {
                if (screenDpi == null || screenDpi <= 0) {
                    screenDpi = ScreenUtils.getScreenDpi(context);
                }
            }
        }
        if (screenDpi == null || screenDpi <= 0) {
            screenDpi = 0;
        }
        return screenDpi;
    }

    /**
     * Fills screenDensityDpi from ScreenUtils.getScreenDensityDpi, with the same 0 fallback and
     * retry as the other screen getters.
     */
    public Integer getScreenDpi() {
        if (screenDensityDpi == null || screenDensityDpi <= 0) {
            synchronized (this) {
                if (screenDensityDpi == null || screenDensityDpi <= 0) {
                    screenDensityDpi = ScreenUtils.getScreenDensityDpi(context);
                }
            }
        }
        if (screenDensityDpi == null || screenDensityDpi <= 0) {
            screenDensityDpi = 0;
        }
        return screenDensityDpi;
    }

    /**
     * Only negative values count as unknown: -1 is stored as the fallback and, being below 0,
     * causes the next call to ask DeviceInfo again, while 0 or any positive type is kept from then
     * on.
     */
    public Integer getNetworkType() {
        if (networkType == null || networkType < 0) {
            synchronized (this) {
                if (networkType == null || networkType < 0) {
                    networkType = DeviceInfo.getNetworkType(context);
                }
            }
        }
        if (networkType == null || networkType < 0) {
            networkType = -1;
        }
        return networkType;
    }

    /**
     * Once a non-negative level such as 57 is stored, it is returned unchanged on every later
     * call, so the level is read once and not refreshed; a negative or null reading becomes -1 and
     * is read again next time.
     */
    public Integer getBatteryLevel() {
        if (batteryLevel == null || batteryLevel < 0) {
            synchronized (this) {
                if (batteryLevel == null || batteryLevel < 0) {
                    batteryLevel = DeviceInfo.getBatteryLevel(context);
                }
            }
        }
        if (batteryLevel == null || batteryLevel < 0) {
            batteryLevel = -1;
        }
        return batteryLevel;
    }

    /**
     * Must be called before the context-dependent getters. It keeps the application context, so
     * the singleton does not hold the caller's Activity or Service, but it builds the WebView from
     * the passed context to read its default user agent. adConfig must be non-null because its
     * phone controller is read at once. Calling again replaces context, config and controller but
     * leaves every cached static value in place.
     */
    public void initialize(android.content.Context context, BSAdConfig adConfig) {
        this.context = context.getApplicationContext();
        this.adConfig = adConfig;
        this.phoneController = adConfig.getUmePhoneController();
        WebView webview = new WebView(context);
        webViewUserAgent = webview.getSettings().getUserAgentString();
    }

    /**
     * Returns null without touching the cache when the controller refuses location. The
     * controller's location wins over DeviceInfo.getLastLocation. A null result is not cached, so
     * each call tries again until one source gives a location, which is then returned on every
     * later call.
     */
    public Location getLocation() {
        if (phoneController != null && !phoneController.canUseLocation()) return null;
        if (location == null) {
            synchronized (DeviceInfo2.class) {
                if (location == null) {
                    if (phoneController != null) {
                        location = phoneController.getLocation();
                    }
                    if (location == null) {
                        location = DeviceInfo.getLastLocation(context);
                    }
                }
            }
        }
        return location;
    }

    /**
     * The controller's address is used unless it is empty, in which case DeviceInfo is asked. The
     * outer check is for null and the fallback stores "", so a lookup that finds nothing is kept
     * as "" and not repeated; the permission gate returns "" without changing the cache.
     */
    public String getMacAddress() {
        if (phoneController != null && !phoneController.canUseMacAddress())
            return "";
        if (macAddress == null) {
            synchronized (DeviceInfo2.class) {
                if (macAddress == null) {
                    if (phoneController != null) {
                        macAddress = phoneController.getMacAddress();
                    }
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = DeviceInfo.getMacAddress(context);
                    }
                }
            }
        }
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getBuildFingerprint() {
        return buildFingerprint;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Same order and caching as getMacAddress, gated by the phone-state permission: controller
     * first, then DeviceInfo, and a failed lookup is kept as "".
     */
    public String getImei() {
        if (phoneController != null && !phoneController.canUsePhoneState())
            return "";
        if (imei == null) {
            synchronized (DeviceInfo2.class) {
                if (imei == null) {
                    if (phoneController != null) {
                        imei = phoneController.getImei();
                    }
                    if (TextUtils.isEmpty(imei)) {
                        imei = DeviceInfo.getImei(context);
                    }
                }
            }
        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * Filled from the controller's getImsi and then DeviceInfo.getImsi, under the phone-state
     * gate, and cached like getImei, including a cached "".
     */
    public String getMeid() {
        if (phoneController != null && !phoneController.canUsePhoneState())
            return "";
        if (meid == null) {
            synchronized (DeviceInfo2.class) {
                if (meid == null) {
                    if (phoneController != null) {
                        meid = phoneController.getImsi();
                    }
                    if (TextUtils.isEmpty(meid)) {
                        meid = DeviceInfo.getImsi(context);
                    }
                }
            }
        }
        if (meid == null) {
            meid = "";
        }
        return meid;
    }

    /**
     * When neither the cache nor the controller has a value, it starts OaidHelper.requestOaid and
     * does not wait for it. Unless the callback has already run, this call stores "" and returns
     * it; since oaid is then non-null, later calls skip the request and return whatever the
     * callback wrote through setOaid, the value on success or "" on error.
     */
    public String getOaid() {
        if (phoneController != null && !phoneController.canUseOaid())
            return "";
        if (oaid == null) {
            synchronized (DeviceInfo2.class) {
                if (oaid == null) {
                    if (phoneController != null) {
                        oaid = phoneController.getOaid();
                    }
                    if (TextUtils.isEmpty(oaid)) {
                        // 异步获取，结果通过回调写入
                        OaidHelper.requestOaid(context, new OaidCallback() {
                            @Override
                            public void onSuccess(String oaidValue) {
                                setOaid(oaidValue);
                            }

                            @Override
                            public void onError(Exception e) {
                                setOaid("");
                            }
                        });
                    }
                }
            }
        }
        if (oaid == null) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * Writes the shared field without the class lock, relying on volatile for visibility, and
     * returns the value it stored.
     */
    public static String setOaid(String value) {
        oaid = value;
        return value;
    }

    @SuppressLint("HardwareIds")
    public String getSerial() {
        return Build.SERIAL;
    }

    public String getDisplay() {
        return Build.DISPLAY;
    }

    /**
     * API level as a decimal string, for example 33 becomes "33".
     */
    public String getSdkInt() {
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * No lookup happens here: the static carrier field is returned, with null turned into "" and
     * stored.
     */
    public String getCarrier() {
        if (carrier == null) {
            carrier = "";
        }
        return carrier;
    }

    /**
     * Filled from DeviceInfo.getSimSerialNumber2 with no phone-controller gate; an empty result is
     * stored as "" and read again next time.
     */
    public String getImsi() {
        if (TextUtils.isEmpty(imsi)) {
            synchronized (this) {
                if (TextUtils.isEmpty(imsi)) {
                    imsi = DeviceInfo.getSimSerialNumber2(context);
                }
            }
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * Local address from DeviceInfo, retried on each call while it is empty.
     */
    public String getIpAddress() {
        if (TextUtils.isEmpty(ipAddress)) {
            synchronized (this) {
                if (TextUtils.isEmpty(ipAddress)) {
                    ipAddress = DeviceInfo.getLocalIpAddress(context);
                }
            }
        }
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = "";
        }
        return ipAddress;
    }

    /**
     * Not cached: DeviceInfo.getHostName is asked on every call.
     */
    public String getHostName() {
        return DeviceInfo.getHostName();
    }

    /**
     * Reads the os.version system property under the class lock; null becomes "", which is read
     * again next time because the check uses isEmpty.
     */
    public String getKernelVersion() {
        if (TextUtils.isEmpty(kernelVersion)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(kernelVersion)) {
                    kernelVersion = System.getProperty("os.version");
                }
            }
        }
        if (kernelVersion == null) kernelVersion = "";
        return kernelVersion;
    }

    public String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            synchronized (this) {
                if (TextUtils.isEmpty(osVersion)) {
                    osVersion = Build.VERSION.RELEASE;
                }
            }
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = "";
        }
        return osVersion;
    }

    /**
     * Returns the static field as it stands, with no lookup or fallback, so the result can be
     * null; getBuildId, getBuildFingerprint, getAppVersion and getSsid behave the same way.
     */
    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * Filled from DeviceInfo.getModel; an empty result is read again on the next call.
     */
    public String getCpuModel() {
        if (TextUtils.isEmpty(cpuModel)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(cpuModel)) {
                    cpuModel = DeviceInfo.getModel();
                }
            }
        }
        if (cpuModel == null) cpuModel = "";
        return cpuModel;
    }

    /**
     * availableProcessors is read once and the cached Integer is unboxed to the int result.
     */
    public int getCpuCores() {
        if (cpuCores == null) {
            synchronized (DeviceInfo2.class) {
                if (cpuCores == null) {
                    cpuCores = Runtime.getRuntime().availableProcessors();
                }
            }
        }
        if (cpuCores == null) cpuCores = 0;
        return cpuCores;
    }

    /**
     * Builds JSON only when both longitude and latitude are strictly positive. For example,
     * latitude 31.2 and longitude 121.5 give an object with "longitude": 121.5 and "latitude":
     * 31.2, while latitude -33.9 or longitude 0 give "". A null location, including one refused by
     * the controller, also gives "".
     */
    public String getLocationJson() {
        Location location = getLocation();
        if (location == null) return "";
        JSONObject jsonObject = new JSONObject();
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        if (longitude > 0 && latitude > 0) {
            try {
                jsonObject.put("longitude", location.getLongitude());
                jsonObject.put("latitude", location.getLatitude());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * The permission gate returns a fresh empty list and leaves the cache alone. The controller's
     * list is used unless it is null or empty, then DeviceInfo is asked. Because the outer check
     * is only for null, a final null is replaced by a new empty list that is cached, and an empty
     * list from DeviceInfo is cached too, so no later lookup happens.
     */
    public List<String> getInstalledPackages() {
        if (phoneController != null && !phoneController.canUseInstalledPackages())
            return new ArrayList<>();
        if (installedPackages == null) {
            synchronized (DeviceInfo2.class) {
                if (installedPackages == null) {
                    if (phoneController != null) {
                        installedPackages = phoneController.getInstalledPackages();
                    }
                    if (installedPackages == null || installedPackages.isEmpty()) {
                        installedPackages = DeviceInfo.getInstalledPackages(context);
                    }
                }
            }
        }
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        }
        return installedPackages;
    }

    /**
     * No permission gate here: controller first, then DeviceInfo, and "" is read again on the next
     * call.
     */
    public String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(androidId)) {
                    if (phoneController != null) {
                        androidId = phoneController.getAndroidId();
                    }
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = DeviceInfo.getAndroidId(context);
                    }
                }
            }
        }
        if (androidId == null) androidId = "";
        return androidId;
    }

    /**
     * UUID from DeviceInfo.getDeviceUuid, locked on this instance and retried while empty.
     */
    public String getDeviceUuid() {
        if (TextUtils.isEmpty(deviceUuid)) {
            synchronized (this) {
                if (TextUtils.isEmpty(deviceUuid)) {
                    deviceUuid = DeviceInfo.getDeviceUuid();
                }
            }
        }
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = "";
        }
        return deviceUuid;
    }

    /**
     * Fills cpuAbi from DeviceInfo.getDeviceUniqueId; an empty result is retried next call.
     */
    public String getCpuAbi() {
        if (TextUtils.isEmpty(cpuAbi)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(cpuAbi)) {
                    cpuAbi = DeviceInfo.getDeviceUniqueId();
                }
            }
        }
        if (TextUtils.isEmpty(cpuAbi)) {
            cpuAbi = "";
        }
        return cpuAbi;
    }

    /**
     * The first core's highest frequency in kHz as the kernel gives it, for example "2016000". When
     * it can't be read, "" is returned and the next call reads again.
     */
    public String getCpuFrequency() {
        if (TextUtils.isEmpty(cpuFrequency)) {
            synchronized (this) {
                if (TextUtils.isEmpty(cpuFrequency)) {
                    // Only the first line is read, and try-with-resources closes the reader on
                    // success and on error; readLine gives null for an empty file, which the check
                    // below turns into "".
                    try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
                        cpuFrequency = reader.readLine();
                    } catch (IOException e) {
                        cpuFrequency = "";
                    }
                }
            }
        }
        if (TextUtils.isEmpty(cpuFrequency)) {
            cpuFrequency = "";
        }
        return cpuFrequency;
    }

    /**
     * The long result is stored as its string, for example 6 becomes "6", so the value is
     * computed only once.
     */
    public String getTotalMemory() {
        if (TextUtils.isEmpty(screenDensity)) {
            synchronized (this) {
                if (TextUtils.isEmpty(screenDensity)) {
                    // A result of 0 is stored as "0", which is not empty, so even a zero is kept
                    // and not computed again.
                    long totalMemoryGb = StorageUtils.getTotalMemoryGb(context);
                    screenDensity = totalMemoryGb + "";
                }
            }
        }
        if (TextUtils.isEmpty(screenDensity)) {
            screenDensity = "";
        }
        return screenDensity;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Filled from DeviceInfo.getWifiMacAddress and retried while empty.
     */
    public String getBssid() {
        if (TextUtils.isEmpty(bssid)) {
            synchronized (this) {
                if (TextUtils.isEmpty(bssid)) {
                    bssid = DeviceInfo.getWifiMacAddress(context);
                }
            }
        }
        if (TextUtils.isEmpty(bssid)) {
            bssid = "";
        }
        return bssid;
    }

    /**
     * Before initialize, adConfig is null and appId stays null, so "" is stored and returned;
     * since the check uses isEmpty, a call after initialize reads the config's id.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(appId)) {
                    if (adConfig != null) {
                        appId = adConfig.getAppId();
                    }
                }
            }
        }
        if (appId == null) {
            appId = "";
        }
        return appId;
    }

    /**
     * Filled from DeviceInfo.getAndroidId first and, only if that is empty, from the AdLoader
     * config's default user agent; the WebView string read in initialize is not used here.
     */
    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = DeviceInfo.getAndroidId(context);
                    if (TextUtils.isEmpty(userAgent)) {
                        userAgent = AdLoader.getInstance().getConfig().getDefaultUserAgent();
                    }
                }
            }
        }
        if (userAgent == null) {
            userAgent = "";
        }
        return userAgent;
    }

    /**
     * Null until initialize has run.
     */
    public String getWebViewUserAgent() {
        return webViewUserAgent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * If the label lookup throws, "" is stored and the stack trace printed; the next call tries
     * again because the check uses isEmpty.
     */
    public String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            synchronized (this) {
                if (TextUtils.isEmpty(appName)) {
                    try {
                        appName = context.getPackageManager().getApplicationLabel(
                                context.getApplicationInfo()).toString();
                    } catch (Exception e) {
                        appName = "";
                        e.printStackTrace();
                    }
                }
            }
        }
        if (appName == null) appName = "";
        return appName;
    }

    /**
     * Package name from DeviceInfo under the class lock; empty results are read again.
     */
    public String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(packageName)) {
                    packageName = DeviceInfo.getPackageName(context);
                }
            }
        }
        if (packageName == null) packageName = "";
        return packageName;
    }

    /**
     * Channel from MarketAppVersions.getFirstMarketVersion, retried while empty.
     */
    public String getAppChannel() {
        if (TextUtils.isEmpty(appChannel)) {
            synchronized (this) {
                if (TextUtils.isEmpty(appChannel)) {
                    appChannel = MarketAppVersions.getFirstMarketVersion(context);
                }
            }
        }
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = "";
        }
        return appChannel;
    }

    public String getIpv4Address() {
        if (TextUtils.isEmpty(ipv4Address)) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(ipv4Address)) {
                    ipv4Address = DeviceInfo.getIpAddress(context);
                }
            }
        }
        if (ipv4Address == null) ipv4Address = "0.0.0.0";
        return ipv4Address;
    }

    /**
     * Stores the long from TimeUtils.getBootTimeMillis as a decimal string, which is never empty,
     * so it is computed once.
     */
    public String getUptime() {
        if (TextUtils.isEmpty(uptime)) {
            synchronized (this) {
                if (TextUtils.isEmpty(uptime)) {
                    long bootTimeMillis = TimeUtils.getBootTimeMillis();
                    uptime = bootTimeMillis + "";
                }
            }
        }
        if (TextUtils.isEmpty(uptime)) {
            uptime = "";
        }
        return uptime;
    }

    /**
     * The default time zone's id, for example "Asia/Shanghai", read once and then kept.
     */
    public String getTimeZone() {
        if (TextUtils.isEmpty(timeZone)) {
            synchronized (this) {
                if (TextUtils.isEmpty(timeZone)) {
                    // Later changes to the default time zone are not seen once a non-empty id is
                    // cached.
                    timeZone = TimeZone.getDefault().getID();
                }
            }
        }
        if (TextUtils.isEmpty(timeZone)) {
            timeZone = "";
        }
        return timeZone;
    }

    /**
     * Holds the result of SignatureUtils.getAppSignatureSha1; the check is for null, so a ""
     * fallback is cached and not read again.
     */
    public String getNetworkId() {
        if (networkId == null) {
            synchronized (DeviceInfo2.class) {
                if (networkId == null) {
                    networkId = SignatureUtils.getAppSignatureSha1(context);
                }
            }
        }
        if (networkId == null) networkId = "";
        return networkId;
    }

    /**
     * Copies getOaid's result once; after any value, "" included, is stored, later calls return it
     * without asking getOaid again.
     */
    public String getAdvertisingId() {
        if (advertisingId == null) {
            synchronized (DeviceInfo2.class) {
                if (TextUtils.isEmpty(advertisingId)) {
                    advertisingId = getOaid();
                }
            }
        }

        if (TextUtils.isEmpty(advertisingId)) advertisingId = "";
        return advertisingId;
    }
}
