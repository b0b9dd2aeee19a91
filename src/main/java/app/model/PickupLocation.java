/*
 * Read-only pickup location that Gson fills from the JSON keys name and formattedAddress; either
 * getter returns null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PickupLocation {

    @SerializedName("name")
    private String name;

    @SerializedName("formattedAddress")
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getName() {
        return name;
    }

}
