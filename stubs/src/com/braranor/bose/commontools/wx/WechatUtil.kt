package com.braranor.bose.commontools.wx

import android.content.Context

/**
 * STAND-IN for WeChat pay (the WeChat OpenSDK is not served here). openPayUrl pays nothing: it only
 * records the URL, so every order stays unpaid at the backend; only a test's own call to the backend
 * stand-in can mark one paid.
 */
object WechatUtil {
    class WxApi(val isWXAppInstalled: Boolean)

    /** Pay URLs the app handed over, in order. */
    @JvmStatic val openedPayUrls = mutableListOf<String>()
    /** Whether WeChat counts as installed (tests may switch it off). */
    @JvmStatic var installed = true

    @JvmStatic fun getWxApi(context: Context) = WxApi(installed)

    @JvmStatic fun openPayUrl(payUrl: String) { openedPayUrls.add(payUrl) }
}
