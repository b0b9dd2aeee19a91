// Stand-in for Google's Places SDK for Android (see PlacesClient): one part of an address (its
// name, short name and types such as "country", "locality", "postal_code").
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressComponent {
    private final String name;
    @Nullable
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, @Nullable String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
