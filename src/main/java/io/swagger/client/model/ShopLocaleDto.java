/*
 * Gson reads one locale entry into three fields, a code and two flags, each of which is null when
 * its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A language the shop publishes. */
public class ShopLocaleDto {
    /**
     * Kept as a raw string, and nothing checks that it is a valid language tag.
     */
    @SerializedName("locale")
    private String locale = null;
    /**
     * Boxed, so null means the key was absent.
     */
    @SerializedName("primary")
    private Boolean primary = null;
    @SerializedName("published")
    private Boolean published = null;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }
}
