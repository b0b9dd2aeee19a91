/*
 * Holds one place entry: a nullable place id plus primary and secondary text.
 */
package app.model

data class PlaceDataModel(
    var placeId: String?,
    var primaryText: String,
    var secondaryText: String
)
