/*
 * Declares the read-only view of an HTTP request: target path, headers, query, built URL, method,
 * and its delivery state and retry count.
 */
package api

import java.net.MalformedURLException
import java.net.URL

/**
 * Interface for API requests.
 */
interface ApiRequest {
    val path: String
    val headers: Map<String, String>
    val query: Map<String, String>

    @get:Throws(MalformedURLException::class)
    val url: URL

    val method: String
    val requestType: String?
    val statusCode: Int?
    val state: String
    val retryCount: Int
    val bodyJson: String?
}
