package app.core

import android.content.Context

/**
 * Stand-in for the Klaviyo Android SDK's registry (the SDK is not served here): holds the
 * configuration the SDK was initialised with. Reading it before configure throws.
 */
object ServiceLocator {

    /** What the SDK was initialised with. */
    class Config(private val apiKey: String, val context: Context) {
        fun apiKey(): String = apiKey
        fun getApiKey(): String = apiKey
        fun context(): Context = context
    }

    @Volatile
    private var config: Config? = null

    @JvmStatic
    fun configure(apiKey: String, context: Context) {
        config = Config(apiKey, context.applicationContext)
    }

    @JvmStatic
    fun config(): Config = config ?: throw IllegalStateException("Klaviyo SDK is not configured")
}
