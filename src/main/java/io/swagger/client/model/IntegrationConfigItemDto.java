/*
 * Holds one integration entry read by Gson: name and type are plain strings with no fixed set of
 * values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** An integration: name, type and its options. */
public class IntegrationConfigItemDto {
    @SerializedName("name")
    private String name = null;
    @SerializedName("type")
    private String type = null;
    /**
     * Gson fills this with whatever JSON structure arrives, so its contents differ per integration
     * and must be inspected before casting.
     */
    @SerializedName("options")
    private Object options = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getOptions() {
        return options;
    }

    public void setOptions(Object options) {
        this.options = options;
    }
}
