/*
 * Binds a list of version strings, a store URL and a message. ApplicationConfigInitialDataDto
 * reads both its forceUpdate and skipPassword keys into this type, so renaming a key here changes
 * what both settings accept.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** App versions that must update (or skip the password), with the store link and message. */
public class ForceUpdate {
    @SerializedName("versions")
    private List<String> versions = null;
    @SerializedName("storeUrl")
    private String storeUrl = null;
    @SerializedName("message")
    private String message = null;

    public List<String> getVersions() {
        return versions;
    }

    public void setVersions(List<String> versions) {
        this.versions = versions;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
