/*
 * Carries one instalment provider's settings as Gson reads them, with no checks or defaults on any
 * field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** An instalment payment provider's settings. */
public class InstalmentConfigDto {
    /**
     * Boxed and null when absent, so if (getEnabled()) throws NullPointerException;
     * Boolean.TRUE.equals(getEnabled()) treats an absent value as off.
     */
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("logoUrl")
    private String logoUrl = null;
    @SerializedName("provider")
    private String provider = null;
    /**
     * Untyped provider payload whose shape varies with what the server sends, so readers must
     * inspect it before casting.
     */
    @SerializedName("data")
    private Object data = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
