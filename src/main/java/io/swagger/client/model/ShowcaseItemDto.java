/*
 * Gson maps one showcase item's JSON into these fields and back, including a nested list of
 * ShowcaseItemDetailDto entries and an UploadDto image. Three enums turn the type, buttonText and
 * caption strings into constants through their @SerializedName, and an unmatched string leaves the
 * field null. Most fields have a getter and setter that only store and return references, while
 * the layout settings near the end have getters only. Several fields are declared as Object, so
 * their runtime type follows whatever JSON shape arrives.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/** An item of a showcase. */
public class ShowcaseItemDto {
    /** The section types, as ShowcaseBuilder lays them out. */
    public enum TypeEnum {
        /**
         * Every constant's value equals its name; for example, SHOWCASE_CAROUSEL holds
         * "SHOWCASE_CAROUSEL", so the JSON text, getValue() and toString() agree.
         */
        @SerializedName("TITLE")
        TITLE("TITLE"),
        @SerializedName("BANNER")
        BANNER("BANNER"),
        @SerializedName("SLIDER")
        SLIDER("SLIDER"),
        @SerializedName("PRODUCT")
        PRODUCT("PRODUCT"),
        @SerializedName("CATEGORY")
        CATEGORY("CATEGORY"),
        @SerializedName("DISCOUNT")
        DISCOUNT("DISCOUNT"),
        @SerializedName("SHOWCASE_COUNTDOWNTIMER")
        SHOWCASE_COUNTDOWNTIMER("SHOWCASE_COUNTDOWNTIMER"),
        @SerializedName("SHOWCASE_BANNER_WITH_INDICATOR")
        SHOWCASE_BANNER_WITH_INDICATOR("SHOWCASE_BANNER_WITH_INDICATOR"),
        @SerializedName("SHOWCASE_CAROUSEL")
        SHOWCASE_CAROUSEL("SHOWCASE_CAROUSEL"),
        @SerializedName("SHOWCASE_DISCOUNT")
        SHOWCASE_DISCOUNT("SHOWCASE_DISCOUNT"),
        @SerializedName("SHOWCASE_LOYALTY")
        SHOWCASE_LOYALTY("SHOWCASE_LOYALTY"),
        @SerializedName("SHOWCASE_BANNER")
        SHOWCASE_BANNER("SHOWCASE_BANNER"),
        @SerializedName("HORIZONTAL_SCROLL")
        HORIZONTAL_SCROLL("HORIZONTAL_SCROLL"),
        @SerializedName("SEARCH_BAR")
        SEARCH_BAR("SEARCH_BAR"),
        @SerializedName("GRID")
        GRID("GRID"),
        @SerializedName("SEPERATOR")
        SEPERATOR("SEPERATOR"),
        @SerializedName("SHOWCASE_VIDEO")
        SHOWCASE_VIDEO("SHOWCASE_VIDEO"),
        @SerializedName("CIRCLE")
        CIRCLE("CIRCLE"),
        @SerializedName("SHOWCASE_RECENTLY_VIEW")
        SHOWCASE_RECENTLY_VIEW("SHOWCASE_RECENTLY_VIEW");

        /**
         * Set once in the constructor and final, so a constant's wire text cannot change at run
         * time.
         */
        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Three button choices, where NONE is a real constant, distinct from the field being null when
     * the key is missing or unmatched.
     */
    public enum ButtonTextEnum {
        @SerializedName("NONE")
        NONE("NONE"),
        @SerializedName("SHOP_NOW")
        SHOP_NOW("SHOP_NOW"),
        @SerializedName("SEE_ALL")
        SEE_ALL("SEE_ALL");

        private final String value;

        ButtonTextEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Three caption placements, and a JSON value outside them, such as "RIGHT", leaves caption
     * null.
     */
    public enum CaptionEnum {
        @SerializedName("NONE")
        NONE("NONE"),
        @SerializedName("LEFT")
        LEFT("LEFT"),
        @SerializedName("CENTER")
        CENTER("CENTER");

        private final String value;

        CaptionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * The flags active, published, hidden, enabled and visible are separate boxed fields, and
     * nothing keeps them consistent, so hidden true together with visible true is accepted.
     */
    @SerializedName("active")
    private Boolean active = null;
    @SerializedName("published")
    private Boolean published = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("groupName")
    private String groupName = null;
    @SerializedName("hidden")
    private Boolean hidden = null;
    @SerializedName("unread")
    private Boolean unread = null;
    /**
     * Joda DateTime values that Gson can fill only through a registered DateTime type adapter,
     * since it has none of its own.
     */
    @SerializedName("createdAt")
    private DateTime createdAt = null;
    /**
     * Declared as Object, so Gson gives a String for JSON text, a number object for a number, a
     * List for an array and a map for an object. Check the type before casting.
     */
    @SerializedName("path")
    private Object path = null;
    @SerializedName("toggle")
    private Boolean toggle = null;
    @SerializedName("sticky")
    private Boolean sticky = null;
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("pinned")
    private Boolean pinned = null;
    @SerializedName("id")
    private String id = null;
    /**
     * Null, not an empty list, when the key is absent. The setter keeps the caller's list itself,
     * so later changes to that list show here.
     */
    @SerializedName("items")
    private List<ShowcaseItemDetailDto> items = null;
    @SerializedName("menuId")
    private String menuId = null;
    /**
     * Boxed Integer that nothing keeps equal to items.size(), so count 5 with three items is
     * accepted.
     */
    @SerializedName("count")
    private Integer count = null;
    @SerializedName("owner")
    private Object owner = null;
    @SerializedName("notes")
    private Object notes = null;
    /**
     * A nested UploadDto built by Gson from the image object, or null when absent.
     */
    @SerializedName("image")
    private UploadDto image = null;
    @SerializedName("summary")
    private Object summary = null;
    /**
     * Boxed Integer that nothing here sorts by, and a missing value is null, so comparing
     * sequences needs a null check first.
     */
    @SerializedName("sequence")
    private Integer sequence = null;
    @SerializedName("link")
    private String link = null;
    /** The section's layout settings (names as the showcase builder reads them). */
    @SerializedName("titleVisible")
    private Boolean titleVisible = null;
    /**
     * titleVisible and titleShown are two separate keys read into separate fields, and neither
     * getter falls back to the other when one is null.
     */
    @SerializedName("titleShown")
    private Boolean titleShown = null;
    @SerializedName("priceShown")
    private Boolean priceShown = null;
    @SerializedName("clickable")
    private Boolean clickable = null;
    @SerializedName("framed")
    private Boolean framed = null;
    @SerializedName("fullWidth")
    private Boolean fullWidth = null;
    @SerializedName("spaced")
    private Boolean spaced = null;
    /**
     * Kept as raw strings with no parsing into a number or enum, so any text the JSON carries is
     * returned as is.
     */
    @SerializedName("gridSize")
    private String gridSize = null;
    @SerializedName("placement")
    private String placement = null;
    @SerializedName("visible")
    private Boolean visible = null;
    @SerializedName("badge")
    private String badge = null;
    @SerializedName("countdown")
    private Boolean countdown = null;
    @SerializedName("featured")
    private Boolean featured = null;
    /**
     * Null when the key is missing or its string matches none of the three ButtonTextEnum
     * constants.
     */
    @SerializedName("buttonText")
    private ButtonTextEnum buttonText = null;
    /**
     * Object rather than String, so a title sent as a nested object or array arrives as a map or
     * list, and toString() on it will not give plain text.
     */
    @SerializedName("title")
    private Object title = null;
    @SerializedName("bodyText")
    private Object bodyText = null;
    @SerializedName("caption")
    private CaptionEnum caption = null;
    /**
     * Null both when the key is missing and when the string names no TypeEnum constant, so a type
     * string not declared above reads as null.
     */
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Same Joda DateTime handling as createdAt, and nothing here orders it after createdAt.
     */
    @SerializedName("updatedAt")
    private DateTime updatedAt = null;
    @SerializedName("subtitle")
    private Object subtitle = null;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public Boolean getToggle() {
        return toggle;
    }

    public void setToggle(Boolean toggle) {
        this.toggle = toggle;
    }

    public Boolean getSticky() {
        return sticky;
    }

    public void setSticky(Boolean sticky) {
        this.sticky = sticky;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<ShowcaseItemDetailDto> getItems() {
        return items;
    }

    public void setItems(List<ShowcaseItemDetailDto> items) {
        this.items = items;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public UploadDto getImage() {
        return image;
    }

    public void setImage(UploadDto image) {
        this.image = image;
    }

    public Object getSummary() {
        return summary;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public Boolean getCountdown() {
        return countdown;
    }

    public void setCountdown(Boolean countdown) {
        this.countdown = countdown;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public ButtonTextEnum getButtonText() {
        return buttonText;
    }

    public void setButtonText(ButtonTextEnum buttonText) {
        this.buttonText = buttonText;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getBodyText() {
        return bodyText;
    }

    public void setBodyText(Object bodyText) {
        this.bodyText = bodyText;
    }

    public CaptionEnum getCaption() {
        return caption;
    }

    public void setCaption(CaptionEnum caption) {
        this.caption = caption;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Gson writes these private fields by reflection while reading JSON, so an instance built in
     * code keeps them null, since nothing else assigns them.
     */
    public Boolean getTitleVisible() {
        return titleVisible;
    }

    public Boolean getTitleShown() {
        return titleShown;
    }

    /**
     * Boxed Boolean, so handle null as its own case, for example with
     * Boolean.TRUE.equals(getPriceShown()), since unboxing null throws NullPointerException.
     */
    public Boolean getPriceShown() {
        return priceShown;
    }

    public Boolean getClickable() {
        return clickable;
    }

    public Boolean getFramed() {
        return framed;
    }

    public Boolean getFullWidth() {
        return fullWidth;
    }

    public Boolean getSpaced() {
        return spaced;
    }

    /**
     * Returns the raw JSON string, so any numeric use requires parsing by the caller.
     */
    public String getGridSize() {
        return gridSize;
    }

    /**
     * Also a raw string, and no check restricts it to a set of positions.
     */
    public String getPlacement() {
        return placement;
    }
}
