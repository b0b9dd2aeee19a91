/*
 * Carries one optional flag, mapped by Gson to the JSON key forceUpdate.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** Properties of the preview app. */
public class PreviewApplicationPropertiesDTO {
    @SerializedName("forceUpdate")
    private Boolean forceUpdate = null;

    /**
     * Null when the key was absent, and testing it directly in an if then throws
     * NullPointerException.
     */
    public Boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
