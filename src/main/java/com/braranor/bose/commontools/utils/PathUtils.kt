/*
 * Builds directory paths for ad images, APK downloads and templates, and passes each one to
 * FileUtils.ensureDir before returning it. The first two paths end with "/", while the template
 * path has no trailing separator.
 */
package com.braranor.bose.commontools.utils

import android.content.Context

object PathUtils {



    /** 广告图片临时目录 */
    fun getUpdateAdsDir(context: Context): String{
        val dir = context.getDir("update", Context.MODE_PRIVATE).toString() + "/ads/"
        FileUtils.ensureDir(dir)
        return dir
    }

    /** APK 下载目录 */
    fun getApkCacheDir(context: Context): String{
        val dir = context.externalCacheDir.toString() + "/apk/"
        FileUtils.ensureDir(dir)
        return dir
    }



    /** 模板目录 */
    fun getTemplateDir(context: Context): String{
        val dir = "" + context.getExternalFilesDir("template")
        FileUtils.ensureDir(dir)
        return dir
    }


}
