/*
 * Initializes the ad SDK at most once, with an app id and a compliance controller. The controller
 * answers each permission query and identifier request by reading the RequestInfo or DeviceInfo2
 * singletons at the moment the SDK asks, so their values must be ready before the SDK calls in.
 * Multi-process mode follows the debug flag, and SDK log printing follows SdkLogConfig.logEnabled.
 */
package ad.lenovo2;

import android.content.Context;
import android.location.Location;

import com.lenovo.sdk.ads.LXAdSdk;
import com.lenovo.sdk.ads.LXSdkConfig;
import com.lenovo.sdk.ads.compliance.LXComplianceController;
import com.braranor.ads.common.util.BSLogger;

import java.util.List;

import app.resource.SdkLogConfig;
import device.DeviceInfo2;
import device.RequestInfo;

public class LenovoAdInitializer {

    public static String TAG = "a";
    /**
     * Becomes true only after LXAdSdk.init returns normally; if init throws, it stays false and a
     * later call tries again.
     */
    public static boolean initialized;

    public static void init(final Context context, final String appId) {

        if (initialized) {
            return;
        }

        // A null context skips initialization and leaves the flag false, so a later call with a
        // context can still succeed.
        if (context != null) {
            synchronized (LenovoAdInitializer.class) {
                // This second check runs under the class lock, so of two threads that both passed
                // the first check, the later one finds the flag set and skips init.
                if (!initialized) {

                    LXAdSdk.init(context, new LXSdkConfig()
                            .setAppId(appId)
                            .setMultiProcess(RequestInfo.getInstance().isDebugMode())
                            .complianceController(new LXComplianceController() {
                                /**
                                 * 可以使用已安装应用列表
                                 */
                                @Override
                                public boolean canUseInstalledPackages() {
                                    // Installed-package access follows the reward flag, location
                                    // and OAID follow the splash flag, and phone state follows the
                                    // interstitial flag; each is read again on every SDK query.
                                    return RequestInfo.getInstance().isRewardShown();
                                }

                                /**
                                 * 可以使用定位信息
                                 */
                                @Override
                                public boolean canUseLocation() {
                                    return RequestInfo.getInstance().isSplashShown();
                                }

                                /**
                                 * 可以使用 OAID
                                 */
                                @Override
                                public boolean canUseOaid() {
                                    return RequestInfo.getInstance().isSplashShown();
                                }

                                /**
                                 * 可以使用手机状态信息
                                 */
                                @Override
                                public boolean canUsePhoneState() {
                                    return RequestInfo.getInstance().isInterstitialShown();
                                }

                                @Override
                                public String getAndroidId() {
                                    // Each identifier getter hands the SDK whatever the named
                                    // RequestInfo getter returns at call time, with nothing cached
                                    // here; getDevOaid alone reads DeviceInfo2.
                                    return RequestInfo.getInstance().getSourceTag();
                                }

                                @Override
                                public String getMacAddress() {
                                    return RequestInfo.getInstance().getRequestId();
                                }

                                @Override
                                public String getDevOaid() {
                                    return DeviceInfo2.getInstance().getOaid();
                                }

                                @Override
                                public String getDevImei() {
                                    return RequestInfo.getInstance().getAppKey();
                                }

                                @Override
                                public String getImsi() {
                                    return RequestInfo.getInstance().getChannelId();
                                }

                                @Override
                                public Location getLocation() {
                                    return RequestInfo.getInstance().getLocation();
                                }

                                @Override
                                public List<String> getInstalledPackages() {
                                    return RequestInfo.getInstance().getTags();
                                }


                            }).printLog(SdkLogConfig.logEnabled));
                    initialized = true;
                    // Logged only on the path that actually ran init, so repeat calls log nothing.
                    BSLogger.i("lx sdk init,appId = " + appId);
                }
            }
        }
    }
}
