/*
 * Binds one category record from JSON: an id, display text, active and visible flags, a quantity
 * count and an image. The id field backs two getters, getId and getCollectionId, so both always
 * return the same value and setId changes both.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A collection as the app builder lists it. */
public class CategoryDto {
    @SerializedName("id")
    private String id = null;
    /**
     * title is typed Object, unlike name, so Gson fills it with a String, a Map or a List
     * depending on the JSON shape; callers must check the runtime type before casting.
     */
    @SerializedName("title")
    private Object title = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("subtitle")
    private String subtitle = null;
    @SerializedName("active")
    private Boolean active = null;
    @SerializedName("visible")
    private Boolean visible = null;
    /**
     * quantity uses Long, so null, meaning absent, differs from 0; unboxing it without a check
     * throws a NullPointerException.
     */
    @SerializedName("quantity")
    private Long quantity = null;
    @SerializedName("image")
    private UploadDto image = null;

    public String getId() {
        return id;
    }

    /** The id of the shop collection this category is (its id). */
    public String getCollectionId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public UploadDto getImage() {
        return image;
    }

    public void setImage(UploadDto image) {
        this.image = image;
    }
}
