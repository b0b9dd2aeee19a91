/*
 * Enumerates three version kinds, with no data or behaviour attached.
 */
package app.util

enum class VersionComponent {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION,
}
