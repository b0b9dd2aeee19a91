/*
 * Pickup choice that Gson fills from JSON, including a nested PickupLocation under location. The
 * fields have no setters, so their values come only from deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PickupOption {

    @SerializedName("handle")
    private String handle;

    @SerializedName("name")
    private String name;

    @SerializedName("displayPrice")
    private String displayPrice;

    /**
     * This is a primitive double, so a missing price key reads as 0.0, whereas the String fields
     * stay null.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("location")
    private PickupLocation location;

    @SerializedName("pickupInstructions")
    private String pickupInstructions;

    public String getHandle() {
        return handle;
    }

    public PickupLocation getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPickupInstructions() {
        return pickupInstructions;
    }

    public double getPrice() {
        return price;
    }
}
