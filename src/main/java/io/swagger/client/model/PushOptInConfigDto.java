/*
 * Gson maps five string keys into this holder and back. Each field stays null when its key is
 * absent, and no accessor checks or converts anything.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A push subscription topic. */
public class PushOptInConfigDto {
    /**
     * code and slug are separate strings, and nothing here ties one to the other or checks either
     * for uniqueness across entries.
     */
    @SerializedName("code")
    private String code = null;
    @SerializedName("slug")
    private String slug = null;
    /**
     * Only a string, and nothing here resolves it to another object.
     */
    @SerializedName("parentId")
    private String parentId = null;
    @SerializedName("icon")
    private String icon = null;
    @SerializedName("title")
    private String title = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
