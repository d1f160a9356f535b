/*
 * A process-wide singleton that holds the ad SDK config and the settings editor. init stores both,
 * prepares DeviceInfo2, requests the global config and restarts report resending. loadConfig then
 * builds request params from device data. It uses the cached record for a position when the
 * settings still allow it, and otherwise asks AdConfigManager to fetch from the server.
 */
package loader;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.braranor.ads.common.managers.BSAdConfig;
import com.braranor.ads.common.managers.BSAdSdk;

import org.json.JSONArray;

import ad.request.AdConfigManager;
import ad.request.AdReporter;
import adconfig.AdConfig;
import ads.report.AsyncRecordStore;
import app.callback.AdCallback;
import app.config3.AdSettingsEditor;
import app.config3.SharedPrefsAdConfig;
import app.download.MainThreadUtils;
import crypto.AesUtil;
import device.DeviceInfo2;
import model.AdRequestParams;
import model.GlobalRequestParams;

/**
 * BS SDK core: init (device info, settings, global config, resending failed reports) and each
 * slot's config, from the local cache while the global settings allow it, else from the config
 * server.
 */
public class AdLoader {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdLoader instance = new AdLoader();
    /**
     * Volatile, so a true value written in init is seen by other threads that call isInit.
     */
    private static volatile boolean initialized;
    private BSAdConfig config;
    private AdSettingsEditor settingsEditor;

    public static AdLoader getInstance() {
        return instance;
    }

    public static boolean isInit() {
        return initialized;
    }

    public void init(Context context, BSAdConfig config) {
        Context appContext = context.getApplicationContext();
        this.config = config;
        // The settings editor and DeviceInfo2 must be ready before fillParams below, because it
        // reads the app code and device fields.
        settingsEditor = new SharedPrefsAdConfig(appContext);
        DeviceInfo2.getInstance().initialize(appContext, config);
        initialized = true;
        AdConfigManager.getInstance().fetchGlobalConfig(fillParams(new GlobalRequestParams()));
        AdReporter.getInstance().startResend();
    }

    public AdSettingsEditor getSettingsEditor() {
        return settingsEditor;
    }

    public BSAdConfig getConfig() {
        return config;
    }

    /**
     * Needs init first: settingsEditor and the device data are read here and in the lookup
     * callback.
     */
    public void loadConfig(String posId, int type, AdCallback<AdConfig> callback) {
        AdRequestParams params = fillParams(new AdRequestParams());
        params.adPosId = posId;
        params.adType = type;
        AsyncRecordStore store = AsyncRecordStore.getInstance();
        // With no store, the cache is skipped and the config is always fetched.
        if (store == null) {
            AdConfigManager.getInstance().fetchAdConfig(params, callback);
            return;
        }
        store.queryAsync(posId, record -> {
            AdConfig cached = null;
            // The cache is used only while the current time is before the expiry time and the
            // record's count is below the allowed count. For example, a count of 3 with a limit of
            // 3 goes to the server.
            if (record != null && System.currentTimeMillis() < settingsEditor.getAdExpireTime()
                    && record.count < settingsEditor.getAdExpireCount()) {
                try {
                    // The key comes from the package name and the record's date, and is passed as
                    // both the key and the IV.
                    String key = AdConfigManager.getInstance().buildKeyFromVersion(params.pkg, record.date);
                    cached = AdConfigManager.getInstance().parseAdSources(new JSONArray(AesUtil.decrypt(record.configData, key, key)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cached == null) {
                AdConfigManager.getInstance().fetchAdConfig(params, callback);
                return;
            }
            // counts one use of the cached config
            store.deleteAsync(posId);
            AdConfig config = cached;
            // The cached result is always delivered on the main thread.
            MainThreadUtils.post(() -> callback.onSuccess(config));
        });
    }

    /**
     * Fills the shared request fields from the settings, DeviceInfo2 and Build, and returns the
     * same object typed as the caller's subclass.
     */
    private <T extends GlobalRequestParams> T fillParams(T params) {
        DeviceInfo2 device = DeviceInfo2.getInstance();
        params.appCode = settingsEditor.getAppCode();
        params.pkg = device.getPackageName();
        params.sdkv = BSAdSdk.getSdkVersion();
        params.appv = device.getAppVersion();
        params.rip = device.getIpAddress();
        params.mac = device.getMacAddress();
        params.oaid = device.getOaid();
        params.imei = device.getImei();
        params.anid = device.getAndroidId();
        params.uid = device.getUserAgent();
        params.brand = Build.BRAND;
        params.model = Build.MODEL;
        // os is always set to 1.
        params.os = 1;
        // sha1 is filled from the device's network id.
        params.sha1 = device.getNetworkId();
        Location location = device.getLocation();
        // Without a known location, longitude and latitude keep their default values.
        if (location != null) {
            params.longitude = location.getLongitude();
            params.latitude = location.getLatitude();
        }
        return params;
    }
}
