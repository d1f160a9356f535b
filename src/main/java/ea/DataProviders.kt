/*
 * Keeps one Provider that wraps the private SharedPreferences file "local_data". init must run
 * before getProviderJ; clearAll wipes every key in that file.
 */
package ea

import android.content.Context
import android.content.SharedPreferences

/**
 * Holder of the app's local key/value data store (SharedPreferences "local_data"), which logout
 * clears. [init] runs once at application start.
 */
object DataProviders {
    /**
     * Reading it before init throws UninitializedPropertyAccessException. A second init replaces
     * it.
     */
    private lateinit var provider: Provider

    @JvmStatic
    fun init(context: Context) {
        // The application context is used, so no Activity is held by the singleton.
        provider = Provider(context.applicationContext.getSharedPreferences("local_data", Context.MODE_PRIVATE))
    }

    @JvmStatic
    fun getProviderJ(): Provider = provider

    class Provider(private val prefs: SharedPreferences) {
        fun getDataStore(): Provider = this

        fun clearAll() {
            // apply writes to disk asynchronously. The in-memory preferences are empty as soon as
            // this returns.
            prefs.edit().clear().apply()
        }
    }
}
