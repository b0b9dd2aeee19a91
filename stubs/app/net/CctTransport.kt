package app.net

import java.net.URL

/**
 * Stand-in for Google datatransport's CCT backend (transport-backend-cct is not in the build):
 * what app.net.CallbackDispatcher.sendRequest needs to post a log batch. dataEncoder encodes the
 * request bodies (a jsonencoding.JsonDataEncoder).
 */
class CctTransport(val dataEncoder: Any, val readTimeoutMillis: Int) {

    /** A batch to post: where, what, and the API key header (none when null). */
    class TransportRequest(val url: URL, val body: Any?, val apiKey: String?)

    /**
     * The server's answer: the status code, where a redirect points (null when none), and how long
     * to wait before the next request.
     */
    class TransportResponse(val code: Int, val redirectUrl: URL?, val nextRequestWaitMillis: Long)
}
