/*
 * Builds the POST request that registers a device push token for a profile, scoped by the client's
 * API key sent as company_id. The token constructor assembles a JSON body holding the profile,
 * token, platform and vendor. Each time buildBody runs, it writes notification permission,
 * background availability and device metadata into data.attributes of that same object and then
 * serializes it. Equality and hashing compare the serialized body, so two requests for the same
 * token and profile are treated as equal.
 */
package api

import android.content.pm.ApplicationInfo
import androidx.core.app.NotificationManagerCompat
import core.SdkState
import app.device.DeviceInfo
import model.Profile
import org.json.JSONObject

class PushTokenRequest : Pagination {

    override val title: String
    override var queryParams: Map<String, String>

    /**
     * Only status 202 counts as success, so any other status, 200 included, falls outside this
     * range.
     */
    override val successCodes: IntRange
        get() = 202..202

    /**
     * Passes a null id and a null body, so the token constructor below fills jsonBody itself after
     * this runs.
     */
    constructor() : this(null, null)

    constructor(id: Long?, body: String?) :
        super("client/push-tokens", HttpMethod.POST, id, body) {

        title = "Push Token"

        val companyId = SdkState.client.getApiKey()
        queryParams = mapOf("company_id" to companyId)
    }

    /**
     * The profile is flattened through ProfileRequest.toPairs into a nested map, and the vendor is
     * always the fixed value FCM.
     */
    constructor(token: String, profile: Profile) : this() {
        jsonBody = getJsonObjectOf(
            "data" to mapOf(
                "type" to "push-token",
                "attributes" to mapOfPairs(
                    arrayOf(
                        "profile" to mapOf(*ProfileRequest.toPairs(profile)),
                        "token" to token,
                        "platform" to DeviceInfo.osName.value,
                        "vendor" to "FCM"
                    ),
                    false
                )
            )
        )
    }

    /**
     * Returns null when jsonBody is null. If data or attributes is missing, the body is serialized
     * without the added fields. apply edits jsonBody in place, so the added keys stay on the
     * object and later affect equals and hashCode. Repeated calls overwrite the same keys.
     */
    override fun buildBody(): String? =
        jsonBody?.apply {
            optJSONObject("data")?.apply {
                optJSONObject("attributes")?.apply {
                    put(
                        "enablement_status",
                        if (NotificationManagerCompat.from(SdkState.client.context).areNotificationsEnabled()) {
                            "AUTHORIZED"
                        } else {
                            "UNAUTHORIZED"
                        }
                    )
                    // Reports AVAILABLE unless the device restricts the app in the background, in
                    // which case it reports DENIED.
                    put(
                        "background",
                        if (!DeviceInfo.isBackgroundRestricted.value) {
                            "AVAILABLE"
                        } else {
                            "DENIED"
                        }
                    )
                    // environment is debug when the FLAG_DEBUGGABLE bit is set in the app's flags,
                    // and release otherwise.
                    val metaData = mapOf(
                        "device_id" to DeviceInfo.deviceId.value,
                        "manufacturer" to DeviceInfo.deviceBrand.value,
                        "device_model" to DeviceInfo.deviceModel.value,
                        "os_name" to DeviceInfo.osName.value,
                        "os_version" to DeviceInfo.osVersion.value,
                        "klaviyo_sdk" to DeviceInfo.platformName.value,
                        "sdk_version" to DeviceInfo.sdkVersion.value,
                        "app_name" to DeviceInfo.appLabel.value,
                        "app_id" to DeviceInfo.packageName.value,
                        "app_version" to DeviceInfo.appVersion.value,
                        "app_build" to DeviceInfo.buildNumber.value,
                        "environment" to if (SdkState.client.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
                    )
                    put("device_metadata", JSONObject(metaData))
                }
            }
        }?.toString()

    override fun equals(other: Any?): Boolean =
        if (other is PushTokenRequest) {
            // A null jsonBody serializes to "null", so two requests with no body compare equal.
            jsonBody.toString() == other.jsonBody.toString()
        } else {
            super.equals(other)
        }

    override fun hashCode(): Int = jsonBody.toString().hashCode()
}
