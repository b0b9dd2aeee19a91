/*
 * Setters write into the passed map itself and return this.
 */
package model

/**
 * Stand-in for the Klaviyo Android SDK's profile (the SDK is not served here): the identifiers
 * and properties of the person using the app.
 */
class Profile(private val attributes: MutableMap<String, Any?> = LinkedHashMap()) {

    fun setExternalId(value: String?) = apply { attributes["external_id"] = value }
    fun setEmail(value: String?) = apply { attributes["email"] = value }
    fun setPhoneNumber(value: String?) = apply { attributes["phone_number"] = value }
    fun setAnonymousId(value: String?) = apply { attributes["anonymous_id"] = value }
    fun setProperty(key: String, value: Any?) = apply { attributes[key] = value }

    fun attributes(): Map<String, Any?> = attributes
}
