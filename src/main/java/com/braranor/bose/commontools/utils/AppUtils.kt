/*
 * Reads facts about this app and other installed packages through PackageManager: label, version
 * code and name, a manifest channel value, the signing-certificate MD5, and whether a package
 * exists. Most lookups catch their failure and fall back to "", 0, null or false instead of
 * throwing. getSignatureMd5 feeds the first signature's bytes into toMd5, and restartAppDelayed
 * posts a task that relaunches the launch activity and then ends this process.
 */
package com.braranor.bose.commontools.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import java.security.MessageDigest

object AppUtils {
    /**
     * Hex-encodes the MD5 digest as two lowercase characters per byte, so the 16-byte digest gives
     * 32 characters. On any exception the trace is printed and whatever was appended so far is
     * returned, which is empty when the digest step fails.
     */
    fun toMd5(byteStr: ByteArray?): String {
        val buf = StringBuilder()
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(byteStr)
            val byteArray = messageDigest.digest()
            for (i in byteArray.indices) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"). A byte like
                // 0x0A gives the one-character "a", so a leading "0" keeps it two wide as "0a".
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    buf.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return buf.toString()
    }

    fun getAppName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            return packageInfo.loadLabel(context.packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取版本号
     */
    fun getVersionNames(
        context: Context,
        packageNames: MutableList<String>
    ): HashMap<String, String> {
        // Keys are the given package names. A package that is not found gets null from
        // getPackageInfo2 and is left out, and a name listed twice just writes the same key again.
        val map = HashMap<String, String>()
        packageNames.forEach {
            getPackageInfo2(context, it)?.let { info ->
                map[it] = info.versionName!!
            }
        }

        return map
    }

    fun getChannelValue(context: Context): String? {
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing metaData bundle throws here and is caught, returning null. A bundle
            // without the key makes the string template give the text "null" rather than null.
            val value = appInfo.metaData["CHANNEL_VALUE"]
            return "$value"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据包名判断是否安装
     */
    fun getPackageInfo2(context: Context, packageName: String?): PackageInfo? {
        try {
            val packageManager = context.packageManager
            // Only NameNotFoundException is caught, so a null packageName fails at the !! and
            // propagates to the caller.
            return packageManager.getPackageInfo(packageName!!, 16384)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    fun getSignatureMd5(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first entry of the signatures array is hashed; any failure on the way
            // returns "".
            val byteStr: ByteArray = packageInfo.signatures!![0].toByteArray()
            return toMd5(byteStr)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * versionCode
     */
    fun getVersionCode(context: Context): Int {
        try {
            // 获取packagemanager的实例
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * versionName
     */
    fun getVersionName(context: Context): String {
        try {
            // 获取packagemanager的实例
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        return try {
            val pm = context.packageManager
            // Any exception, including a null name failing at !!, counts as not installed.
            pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun restartAppDelayed(context: Context) {
        try {
            // The try covers only building and posting this task, so exceptions thrown when it
            // later runs are not caught here. The activity is started before killProcess so the
            // launch request goes out before this process ends.
            var runnable = Runnable {
                // 重新启动应用并结束当前进程
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                Process.killProcess(Process.myPid())
            }
            HandlerUtils.postDelayed(runnable, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
