// Stand-in for Google's Places SDK for Android (com.google.android.libraries.places), which can't
// be used here (its Maven POM pulls Compose with exact version ranges Maven can't resolve): the
// client of the Places service. The app only keeps it.
package com.google.android.libraries.places.api.net;

/**
 * Declares no methods in this stub, unlike the Places SDK's PlacesClient, which offers fetchPlace
 * and findAutocompletePredictions.
 */
public interface PlacesClient {
}
