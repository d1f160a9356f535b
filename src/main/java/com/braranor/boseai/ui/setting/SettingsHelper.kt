/*
 * Reads the app's version name, version code and channel into a JSON string, and measures or
 * deletes the external cache directory by walking its tree recursively. The version helpers are
 * Context extensions, so callers need a Context in scope. The cache helpers take the Context as a
 * parameter and do blocking file I/O inside suspend functions, returning 0 or doing nothing when
 * no cache directory exists.
 */
package com.braranor.boseai.ui.setting

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.Formatter
import com.google.gson.JsonObject
import com.braranor.bose.commontools.utils.AppUtils
import java.io.File

object SettingsHelper {

    // 获取 APP 当前版本名，不含 "V" 时补上前缀
     fun Context.getVersionName(): String {
        val packageManager = this.packageManager
        // API 33 and above need the PackageInfoFlags overload, and older levels use the int-flag
        // version; flag 0 asks for no extra package details.
        val packInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
        val versionName = packInfo?.versionName
        // A name that already contains V, such as V2.1.0, is returned as is, while 2.1.0 becomes
        // V2.1.0.
        return if (!versionName.isNullOrEmpty() && versionName.contains("V")) {
            versionName
        } else {
            "V" + packInfo?.versionName
        }
    }

    // 获取 APP 当前版本号
   fun Context.getVersionCode(): Long {
        val packageManager = this.packageManager
        val packInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
        // longVersionCode exists from API 28; below that the int versionCode is widened to Long,
        // and missing package info yields 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packInfo?.longVersionCode ?: 0
        } else {
            @Suppress("DEPRECATION")
            packInfo?.versionCode?.toLong() ?: 0
        }
    }

    //获取手机当前应用版本号与渠道号
    fun getAppInfoJson(context: Context): String {
        val versionName = context.getVersionName()
        val versionCode = context.getVersionCode()
        // Produces a string like {"versionName":"V2.1.0","versionCode":210,"channel":...}, with
        // the channel taken from AppUtils.
        val json = JsonObject()
        json.addProperty("versionName", versionName)
        json.addProperty("versionCode", versionCode)
        json.addProperty("channel", AppUtils.getChannelValue(context))
        return json.toString()
    }

    // 格式化内存
    fun Context.formatFileSize2(size: Long): String {
        // The system formatter picks the unit and follows the context's locale, so 1500 bytes
        // gives about 1.5 kB.
        return Formatter.formatFileSize(this, size)
    }

    // 获取外部缓存目录大小
    suspend fun getExternalCacheDirSize(context: Context): Long {
        val cacheDir = context.externalCacheDir
        if (cacheDir == null || !cacheDir.exists()) {
            return 0L
        }
        return getDirSize(cacheDir)
    }

    // 获取目录的总大小（递归）
    private suspend fun getDirSize(dir: File): Long {
        var size: Long = 0
        // listFiles returns null for an unreadable or non-directory path, which counts as 0 bytes;
        // entries that are neither file nor directory are skipped.
        val fileList = dir.listFiles()
        if (fileList != null) {
             fileList.forEach { file ->
                if (file.isFile) {
                    size += file.length()
                } else if (file.isDirectory) {
                    size += getDirSize(file)
                }
            }
        }
        return size
    }

    // 删除外部缓存目录
    suspend fun deleteExternalCacheDir(context: Context) {
            // The cache root itself is passed in, so after the walk the root directory is removed
            // too, not just emptied.
            val cacheDir = context.externalCacheDir
            if (cacheDir != null) {
                deleteDirFile(cacheDir)
            }
    }

    // 删除目录下的所有文件，最后删除目录本身
    private suspend fun deleteDirFile(dir: File) {
        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null) {
                // Children go first because File.delete fails on a non-empty directory; a failed
                // delete is not reported to the caller.
                for (i in files.indices) {
                    deleteDirFile(files[i])
                }
                dir.delete()
            } else {
                dir.delete()
            }
        } else {
            dir.delete()
        }
    }

}
