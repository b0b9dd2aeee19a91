/*
 * Marker class restricted to use within the same library group.
 */
package app.analytics2

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class LibraryGroupMarker
