/*
 * Names the two HTTP verbs a request can use, GET and POST.
 */
package api

enum class HttpMethod {
    GET,
    POST
}
