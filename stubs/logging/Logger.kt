/*
 * Unlike datatransport's Logging, this logs without an isLoggable check and never shortens long
 * tags.
 */
package logging

import android.util.Log

/**
 * Stand-in for Google datatransport's log helper (the library is not in the build): messages go
 * to the Android log under "TRuntime." and the tag, formatted with String.format.
 */
object Logger {
    private fun tagOf(tag: String) = "TRuntime.$tag"

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        Log.d(tagOf(tag), String.format(format, *args))
    }

    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) {
        Log.v(tagOf(tag), String.format(format, *args))
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tagOf(tag), message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tagOf(tag), message, error)
    }
}
