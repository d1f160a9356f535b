/*
 * Passes each call on to one UmengAnalytics method. The Contexts given to initSdk, startService,
 * stopService and release are not used, and neither is the tag given to logError. startService and
 * stopService do nothing.
 */
package app.analytics

import android.content.Context
import app.analytics.UmengAnalytics.INSTANCE as UmengAnalytics

/**
 * Delegates OAID retrieval and event reporting to UmengAnalytics.
 */
object OaidManager {

    interface OaidListener {
        fun onGetOaid(oaid: String?)
    }

    fun initSdk(context: Context?) {
        UmengAnalytics.init()
    }

    /**
     * The OAID comes back through the listener that fetchOaid calls, not as a return value.
     */
    fun getOaid(context: Context?, listener: OaidListener) {
        UmengAnalytics.fetchOaid(context, listener)
    }

    fun setUserToken(token: String?) {
        // The token becomes the argument of trackEvent; nothing is kept here.
        UmengAnalytics.trackEvent(token)
    }

    fun setCredentials(key: String?, value: String?) {
        UmengAnalytics.trackEventWithLabel(key, value)
    }

    fun reportEvent(eventId: String?, params: Map<String, String>?) {
        UmengAnalytics.trackEventWithParams(eventId, params)
    }

    fun reportEventWithCode(eventId: String?, params: Map<String, String>?, value: Int) {
        UmengAnalytics.trackEventValue(eventId, params, value)
    }

    fun logError(tag: String?, msg: String?, throwable: Throwable?) {
        UmengAnalytics.reportError(msg, throwable)
    }

    fun startService(context: Context?) {
        // No-op for Umeng
    }

    fun stopService(context: Context?) {
        // No-op for Umeng
    }

    fun release(context: Context?) {
        // Releasing maps to UmengAnalytics.preInit; no other teardown is done here.
        UmengAnalytics.preInit()
    }
}
