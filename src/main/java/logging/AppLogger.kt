/*
 * Writes debug lines under one tag; formatting runs only when args are given, so a lone message
 * containing % is logged unchanged.
 */
package logging

import android.util.Log

/** The app's debug log (tag "BoseAI"); with args, the message is a String.format pattern. */
object AppLogger {
    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Log.d("BoseAI", if (args.isEmpty()) message else String.format(message, *args))
    }
}
