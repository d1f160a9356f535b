/*
 * Starts the BS ad SDK with the context from AppContextHolder, the app key and the debug flag;
 * once the SDK reports itself initialized, further calls do nothing. A bs.ad.app.key system
 * property overrides VersionInfo.APP_KEY.
 */
package ads.adapter

import app.version.VersionInfo
import com.braranor.ads.common.managers.BSAdConfig
import com.braranor.ads.common.managers.BSAdSdk
import com.syvaren.sdk.AppContextHolder

/**
 * Makes sure the BS SDK is up before a BS source loads: the Application starts it as the app
 * starts; a source built before that starts it the same way.
 */
object BsSdkInitializer {
    @JvmStatic
    fun initialize() {
        if (!BSAdSdk.isInit()) {
            BSAdSdk.init(AppContextHolder.getInstance().context, BSAdConfig.Builder()
                .setAppKey(System.getProperty("bs.ad.app.key", VersionInfo.APP_KEY))
                .setDebug(VersionInfo.DEBUG_ENABLED)
                .build())
        }
    }
}
