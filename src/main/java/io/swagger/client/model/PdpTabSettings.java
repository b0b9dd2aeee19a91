/*
 * Holds four nullable display settings read from JSON, with no logic linking them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** How the product page's tabs show. */
public class PdpTabSettings {
    /**
     * visible, enabled and locked are separate boxed flags, none derived from another, and each is
     * null when omitted, so unboxing one without a check throws.
     */
    @SerializedName("visible")
    private Boolean visible = null;
    /**
     * A free-form string; this class does not list the accepted modes.
     */
    @SerializedName("mode")
    private String mode = null;
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("locked")
    private Boolean locked = null;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }
}
