// Stand-in for Google's Places SDK for Android (see PlacesClient): a place found by the service.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

public class Place {
    @Nullable
    private final AddressComponents addressComponents;

    public Place(@Nullable AddressComponents addressComponents) {
        this.addressComponents = addressComponents;
    }

    /** The parts of the place's address; null when the lookup didn't ask for them. */
    @Nullable
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
