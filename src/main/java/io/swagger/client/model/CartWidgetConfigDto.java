/*
 * Wraps one flag read from the "enabled" key; null means the key was absent, not false.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** Whether the basket widget shows. */
public class CartWidgetConfigDto {
    @SerializedName("enabled")
    private Boolean enabled = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
