package app.storage

import android.content.Context
import app.core.ServiceLocator

/**
 * Stand-in for the Klaviyo Android SDK's data store (the SDK is not served here): string values in
 * the SDK's own shared preferences file.
 */
object KeyValueStore {
    private const val FILE_NAME = "klaviyo_preferences"

    private fun preferences() =
        ServiceLocator.config().context().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored value, or null when none is stored under the key. */
    fun fetch(key: String): String? = preferences().getString(key, null)

    fun store(key: String, value: String) {
        preferences().edit().putString(key, value).apply()
    }

    fun clear(key: String) {
        preferences().edit().remove(key).apply()
    }
}
