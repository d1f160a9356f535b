/*
 * Reads screen size and density from the context's resources and converts between dp and px,
 * rounding to whole units.
 */
package com.braranor.bose.commontools.utils

import android.content.Context

/**
 * Screen size and dp/px conversions, read from the context's display metrics. Also called as
 * DisplayUtils, ScreenUtil, Dimens and DensityUtils.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Rounded to the nearest pixel, e.g. 10dp at density 2.75 gives 28. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * getDensity(context) + 0.5f).toInt()

    /**
     * dp2px and dp2pxi, like pxToDp below, only delegate, so every name gives the same result.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2pxi(context: Context, dp: Float): Int = dpToPx(context, dp)

    /**
     * Adds 0.5 before truncating. For example, 28px at density 2.75 is 10.18dp, plus 0.5 is 10.68,
     * which gives 10.
     */
    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / getDensity(context) + 0.5f).toInt()

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = px2dp(context, px)

    @JvmStatic
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * scaledDensity includes the user's font-size setting, so it is the factor for sp text sizes.
     */
    @JvmStatic
    fun getScaledDensity(context: Context): Float = context.resources.displayMetrics.scaledDensity

    /** The screen's physical dpi (x axis). */
    @JvmStatic
    fun getScreenDpi(context: Context): Int = context.resources.displayMetrics.xdpi.toInt()

    /**
     * densityDpi is the bucketed density (for example 160, 320 or 480), not the measured xdpi.
     */
    @JvmStatic
    fun getScreenDensityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
}
