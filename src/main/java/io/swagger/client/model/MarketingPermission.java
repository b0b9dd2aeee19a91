/*
 * Describes the sign-up opt-in as three nullable values read from JSON, with no logic of its own.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The marketing opt-in shown at sign-up. */
public class MarketingPermission {
    @SerializedName("enabled")
    private Boolean enabled = null;
    /**
     * Boxed like enabled, so it is null when the JSON omits it, and unboxing it directly throws
     * NullPointerException.
     */
    @SerializedName("defaultChecked")
    private Boolean defaultChecked = null;
    @SerializedName("text")
    private String text = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getDefaultChecked() {
        return defaultChecked;
    }

    public void setDefaultChecked(Boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
