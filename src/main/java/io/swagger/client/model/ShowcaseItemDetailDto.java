/*
 * Gson maps one showcase entry's JSON into these fields and back, turning the type string into a
 * TypeEnum constant through each constant's @SerializedName. Fields start null and stay null when
 * a key is missing, and the accessors store and return references without checks. Two fields,
 * endDate and code, are declared as Object, so their runtime type depends on the JSON that
 * arrived.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** An entry of a showcase item (banner, product, category, link). */
public class ShowcaseItemDetailDto {
    public enum TypeEnum {
        @SerializedName("PRODUCT")
        PRODUCT("PRODUCT"),
        @SerializedName("CATEGORY")
        CATEGORY("CATEGORY"),
        @SerializedName("URL")
        URL("URL"),
        @SerializedName("DISCOUNT")
        DISCOUNT("DISCOUNT"),
        @SerializedName("LOYALTY")
        LOYALTY("LOYALTY"),
        @SerializedName("NONE")
        NONE("NONE");

        /**
         * Each constant's value equals its own name; for example, URL holds "URL", so getValue(),
         * toString() and name() all return the same text.
         */
        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returning value gives the wire form directly to string concatenation and String.valueOf,
         * while Gson itself does not use this method.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("notes")
    private String notes = null;
    @SerializedName("link")
    private String link = null;
    @SerializedName("id")
    private String id = null;
    /**
     * A nested UploadDto that Gson builds from the image object, or null when the entry has none.
     */
    @SerializedName("image")
    private UploadDto image = null;
    @SerializedName("pinned")
    private Boolean pinned = null;
    @SerializedName("bodyText")
    private String bodyText = null;
    @SerializedName("subtitle")
    private String subtitle = null;
    /**
     * Only a string id here, and nothing ties it to type, so a CATEGORY entry without a categoryId
     * is accepted.
     */
    @SerializedName("categoryId")
    private String categoryId = null;
    @SerializedName("visible")
    private Boolean visible = null;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a string, a
     * number or a nested map, and callers must check the runtime type before casting.
     */
    @SerializedName("endDate")
    private Object endDate = null;
    @SerializedName("color")
    private String color = null;
    /**
     * Also Object, not String, so a numeric code in JSON comes back as a number object, not as
     * text.
     */
    @SerializedName("code")
    private Object code = null;
    /**
     * Null when the key is missing or holds a string that no constant declares.
     */
    @SerializedName("type")
    private TypeEnum type = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("published")
    private Boolean published = null;
    @SerializedName("extra")
    private String extra = null;
    @SerializedName("featured")
    private Boolean featured = null;
    @SerializedName("badge")
    private String badge = null;
    @SerializedName("label")
    private String label = null;
    @SerializedName("hidden")
    private Boolean hidden = null;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UploadDto getImage() {
        return image;
    }

    public void setImage(UploadDto image) {
        this.image = image;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
}
