package core

import app.core.ServiceLocator

/**
 * Stand-in for the Klaviyo Android SDK's state (the SDK is not served here): the configuration
 * the SDK was initialised with.
 */
object SdkState {
    val client: ServiceLocator.Config
        get() = ServiceLocator.config()
}
