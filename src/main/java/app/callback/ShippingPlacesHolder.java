/*
 * Holds a shipping fragment and a Places API client together in one object. Both references are
 * final and set only in the constructor. The class has no behavior of its own.
 */
package app.callback;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * Holds the shipping fragment together with its Places client.
 */
public final class ShippingPlacesHolder {
    public final CommonShippingFragment fragment;
    public final PlacesClient placesClient;

    public ShippingPlacesHolder(CommonShippingFragment fragment, PlacesClient placesClient) {
        this.fragment = fragment;
        this.placesClient = placesClient;
    }
}
