/*
 * Reports facts about the device and the app: the Android ID, the default locale's country and
 * language, manufacturer, model, SDK level, and the app's version code and name. The Android ID is
 * read once through the context held by AppContextHolder and kept in two fields. The version name
 * is trimmed by parseVersionName.
 */
package com.braranor.bose.commontools.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.syvaren.sdk.AppContextHolder
import java.util.Locale
import java.util.regex.Pattern

object DeviceInfo {

    private var androidId = ""

    private var androidIdCached = false

    // 获取安卓 id
    fun getAndroidId(): String {
        // The flag is set after the first attempt, whether the read succeeded or threw. A failed
        // read leaves an empty string, and later calls return it without retrying.
        if (!androidIdCached){
            try{
                val value = Settings.Secure.getString(AppContextHolder.getInstance().context.contentResolver, Settings.Secure.ANDROID_ID)
                androidId = value ?: ""
            }
            catch (exception: Exception){
                exception.printStackTrace()
            }
            androidIdCached = true
        }

        return androidId
    }

    fun getCountry2(): String {
        return Locale.getDefault().country
    }

    fun getLanguage2(): String {
        return Locale.getDefault().language
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getModel(): String {
        return Build.MODEL
    }

    // 获取安卓版本号
    fun getSdkVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    // 获取发行版本号
    fun getVersionCode(): Int {
        return AppUtils.getVersionCode(AppContextHolder.getInstance().context)
    }

    fun getVersionName(): String {

        return parseVersionName(AppContextHolder.getInstance().context)
    }

    /**
     * Returns the first "V<major>.<minor>.<patch>" found in the name from AppUtils, so
     * "V1.2.3-beta" yields "V1.2.3". With no match, the full name comes back. On an exception,
     * whatever was assigned so far is returned, possibly empty.
     */
    fun parseVersionName(context: Context) :String{
        var versionNamePrefix = "V"
        var versionName = ""

        try {
            versionName = AppUtils.getVersionName(context)

            val pattern = Pattern.compile("$versionNamePrefix(\\d+)\\.(\\d+)\\.(\\d+)")

            val matcher = pattern.matcher(versionName)

            if (matcher.find()){
                versionName = matcher.group()
            }
        }
        catch (e :Exception){
            e.printStackTrace()
        }

        return versionName
    }
}
