/*
 * Holds a single store name read from JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** One store of a multi-store account; the store list shows and selects it by its name. */
public class MultiStoreDto {
    @SerializedName("name")
    private String name = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw name, which is null when the key was absent, so any label built from it must
     * handle null.
     */
    @Override
    public String toString() {
        return name;
    }
}
