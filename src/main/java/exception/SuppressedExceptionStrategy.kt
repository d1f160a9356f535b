/*
 * Sends suppressed-exception calls to the platform Throwable API when the running SDK is KitKat or
 * newer, and to the PlatformImplementations base otherwise. The SDK level is read once, by
 * reflection, when the private holder object is first used. If the read fails or gives a
 * non-positive value, the level is null, and a null level counts as new enough.
 */
package exception

import android.os.Build
import platform.PlatformImplementations

/**
 * 用于支持SDK19+上Suppressed Exception的API能力
 *
 */
open class SuppressedExceptionStrategy : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed2(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed2(exception)
        }
    }

    /**
     * @param versionCode
     * @return false if sdk less than [versionCode]
     */
    private fun isSdkAtLeast(versionCode: Int): Boolean {
        // The order matters: the null check comes first, so the comparison only ever sees a real
        // Int, and a null level passes every version check.
        return ReflectSdkVersion.sdkInt == null || ReflectSdkVersion.sdkInt >= versionCode
    }

    /**
     * @hide reflect SDK version
     */
    private object ReflectSdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            try {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionClass.getField("SDK_INT")
                val value = sdkIntField.get(null)
                if (value is Int) value else null
            } catch (e: Throwable) {
                null
            }.takeIf { it != null && it > 0 }
        }
    }

}
