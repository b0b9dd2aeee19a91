package api

import org.json.JSONObject
import java.net.URL
import java.util.UUID

/**
 * Stand-in for the Klaviyo Android SDK's API request (the SDK is not served here): a request to
 * the Klaviyo client API, kept with its creation time and id so a queue can store and restore it.
 */
typealias Pagination = AppRequest

open class AppRequest(
    val urlPath: String,
    val httpMethod: HttpMethod,
    time: Long? = null,
    uuid: String? = null
) : ApiRequest {

    /** When the request was created, in milliseconds. */
    val time: Long = time ?: System.currentTimeMillis()

    /** The request's id; requests read back from storage keep theirs. */
    val uuid: String = uuid ?: UUID.randomUUID().toString()

    /** A name for the kind of request, for logs. */
    open val title: String = "Klaviyo API Request"

    open var queryParams: Map<String, String> = emptyMap()

    /** The response codes that count as success. */
    open val successCodes: IntRange
        get() = 200 until 300

    val headerMap: MutableMap<String, String> = HashMap()

    var jsonBody: JSONObject? = null

    override var statusCode: Int? = null
    override var state: String = "Unsent"
    override var retryCount: Int = 0

    override val path: String get() = urlPath
    override val headers: Map<String, String> get() = headerMap
    override val query: Map<String, String> get() = queryParams
    override val method: String get() = httpMethod.name
    override val requestType: String? get() = javaClass.simpleName
    override val bodyJson: String? get() = buildBody()

    override val url: URL
        get() {
            val queryText = queryParams.entries.joinToString("&") { "${it.key}=${it.value}" }
            return URL(BASE_URL + urlPath + if (queryText.isEmpty()) "" else "?$queryText")
        }

    /** The body sent; null when the request has none. */
    open fun buildBody(): String? = jsonBody?.toString()

    fun updateQuery(query: Map<String, String>) {
        queryParams = query
    }

    fun updateBody(body: JSONObject?) {
        jsonBody = body
    }

    override fun equals(other: Any?): Boolean = other is AppRequest && other.uuid == uuid

    override fun hashCode(): Int = uuid.hashCode()

    companion object {
        // The base URL is fixed here, whereas the Klaviyo SDK reads it from its configuration.
        const val BASE_URL = "https://a.klaviyo.com/"
    }
}

/** Creates or updates a profile. */
class QueuedRequest(time: Long? = null, uuid: String? = null) :
    AppRequest("client/profiles/", HttpMethod.POST, time, uuid) {
    override val title: String = "Create Profile"
}

/** Records an event. */
class StoredRequest(time: Long? = null, uuid: String? = null) :
    AppRequest("client/events/", HttpMethod.POST, time, uuid) {
    override val title: String = "Create Event"
}

/** A profile as request attributes. */
object ProfileRequest {
    fun toPairs(profile: model.Profile): Array<Pair<String, Any?>> = arrayOf(
        "type" to "profile",
        "attributes" to mapOfPairs(profile.attributes().toList().toTypedArray(), false)
    )
}

/** A JSON object of the pairs; maps among the values become nested objects. */
fun getJsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject(mapOf(*pairs))

/**
 * A map of the pairs without null values; empty maps are left out too unless allowEmptyMaps.
 */
fun mapOfPairs(pairs: Array<out Pair<String, Any?>>, allowEmptyMaps: Boolean): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for ((key, value) in pairs) {
        if (value == null) continue
        if (value is Map<*, *> && value.isEmpty() && !allowEmptyMaps) continue
        map[key] = value
    }
    return map
}
