/*
 * Describes one menu item as Gson reads it: scalar settings, four enums that limit kind, badge,
 * subtitle and tag to fixed strings, and a children list of the same type, so one object can root
 * a whole tree. Items can also name a parent through parentId, so a tree may arrive nested, flat
 * or both, and code that walks it should handle either. Every field is a nullable reference with
 * no defaults or checks.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/** A menu entry (drawer or tab bar), with its children. */
public class MenuDtoV2 {
    public enum TypeEnum {
        @SerializedName("SEARCH")
        SEARCH("SEARCH"),
        @SerializedName("NOTIFICATION")
        NOTIFICATION("NOTIFICATION"),
        @SerializedName("ALL_PRODUCT")
        ALL_PRODUCT("ALL_PRODUCT"),
        @SerializedName("ALL_COLLECTION")
        ALL_COLLECTION("ALL_COLLECTION"),
        @SerializedName("URL")
        URL("URL"),
        @SerializedName("BLOG")
        BLOG("BLOG"),
        @SerializedName("PAGE")
        PAGE("PAGE"),
        @SerializedName("ABOUT")
        ABOUT("ABOUT"),
        @SerializedName("GROUP")
        GROUP("GROUP"),
        @SerializedName("RECENTLY_VIEWED")
        RECENTLY_VIEWED("RECENTLY_VIEWED"),
        @SerializedName("PRODUCT")
        PRODUCT("PRODUCT"),
        @SerializedName("SHOWCASE")
        SHOWCASE("SHOWCASE"),
        @SerializedName("MORE_TAB")
        MORE_TAB("MORE_TAB"),
        @SerializedName("CATEGORY")
        CATEGORY("CATEGORY"),
        @SerializedName("FAVORITES")
        FAVORITES("FAVORITES"),
        @SerializedName("LOYALTY")
        LOYALTY("LOYALTY"),
        @SerializedName("MY_ORDER")
        MY_ORDER("MY_ORDER"),
        @SerializedName("MY_ACCOUNT")
        MY_ACCOUNT("MY_ACCOUNT"),
        @SerializedName("BASKET")
        BASKET("BASKET"),
        @SerializedName("SHOPNEY_MESSAGE")
        SHOPNEY_MESSAGE("SHOPNEY_MESSAGE");

        /**
         * Same text as the annotation; getValue and toString both return it, so "type=" + MORE_TAB
         * yields type=MORE_TAB.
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
     * EMPTY is a real constant, distinct from a null badge, which is what an absent key or an
     * unlisted string produces.
     */
    public enum BadgeEnum {
        @SerializedName("EMPTY")
        EMPTY("EMPTY"),
        @SerializedName("NEW")
        NEW("NEW"),
        @SerializedName("SALE")
        SALE("SALE"),
        @SerializedName("HOT")
        HOT("HOT");

        private final String value;

        BadgeEnum(String value) {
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

    public enum SubtitleEnum {
        @SerializedName("NONE")
        NONE("NONE"),
        @SerializedName("PRODUCT_COUNT")
        PRODUCT_COUNT("PRODUCT_COUNT");

        private final String value;

        SubtitleEnum(String value) {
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
     * Three tag constants that have no behaviour beyond their string form.
     */
    public enum TagEnum {
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),
        @SerializedName("TYPE2")
        TYPE2("TYPE2"),
        @SerializedName("TYPE3")
        TYPE3("TYPE3");

        private final String value;

        TagEnum(String value) {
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

    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("nameAr")
    private String nameAr = null;
    /**
     * Null when the key is absent or the server sends an unlisted type; switching on a null enum
     * throws NullPointerException, so check getType() first.
     */
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Names the parent item by id; path is a separate string, and nothing here keeps the two
     * consistent with each other or with children.
     */
    @SerializedName("parentId")
    private String parentId = null;
    @SerializedName("path")
    private String path = null;
    /**
     * Boxed ordering value; Comparator.comparing(MenuDtoV2::getPosition) throws
     * NullPointerException if any item lacks it, so use a comparator that handles null.
     */
    @SerializedName("position")
    private Integer position = null;
    /**
     * These five flags are boxed Booleans, each null when omitted; map null to true or false
     * explicitly, since Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("expanded")
    private Boolean expanded = null;
    @SerializedName("hidden")
    private Boolean hidden = null;
    @SerializedName("featured")
    private Boolean featured = null;
    @SerializedName("pinned")
    private Boolean pinned = null;
    /**
     * Three separate link strings, one generic and one per language; the class chooses none of
     * them, so the caller picks per type and locale.
     */
    @SerializedName("link")
    private String link = null;
    @SerializedName("urlEn")
    private String urlEn = null;
    @SerializedName("urlAr")
    private String urlAr = null;
    /**
     * iconUrl and imageUrl are plain strings, while image and selectedImage carry UploadDto
     * objects; any of the four may be null on its own.
     */
    @SerializedName("iconUrl")
    private String iconUrl = null;
    @SerializedName("imageUrl")
    private String imageUrl = null;
    @SerializedName("image")
    private UploadDto image = null;
    @SerializedName("selectedImage")
    private UploadDto selectedImage = null;
    @SerializedName("badge")
    private BadgeEnum badge = null;
    @SerializedName("subtitle")
    private SubtitleEnum subtitle = null;
    @SerializedName("tag")
    private TagEnum tag = null;
    /**
     * Colours are kept as raw strings with no parsing or format check, so a malformed value only
     * fails where display code parses it.
     */
    @SerializedName("color")
    private String color = null;
    @SerializedName("textColor")
    private String textColor = null;
    @SerializedName("backgroundColor")
    private String backgroundColor = null;
    @SerializedName("categoryRelations")
    private List<CategoryDto> categoryRelations = null;
    /**
     * Items of the same type nested to whatever depth the JSON has; a leaf may hold null or an
     * empty list, and recursive walks must stop on both.
     */
    @SerializedName("children")
    private List<MenuDtoV2> children = null;
    /**
     * Joda DateTime values; how they are read from and written to JSON depends on the type
     * adapters registered with the Gson instance.
     */
    @SerializedName("createdAt")
    private DateTime createdAt = null;
    @SerializedName("updatedAt")
    private DateTime updatedAt = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrlEn() {
        return urlEn;
    }

    public void setUrlEn(String urlEn) {
        this.urlEn = urlEn;
    }

    public String getUrlAr() {
        return urlAr;
    }

    public void setUrlAr(String urlAr) {
        this.urlAr = urlAr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public UploadDto getImage() {
        return image;
    }

    public void setImage(UploadDto image) {
        this.image = image;
    }

    public UploadDto getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(UploadDto selectedImage) {
        this.selectedImage = selectedImage;
    }

    public BadgeEnum getBadge() {
        return badge;
    }

    public void setBadge(BadgeEnum badge) {
        this.badge = badge;
    }

    public SubtitleEnum getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(SubtitleEnum subtitle) {
        this.subtitle = subtitle;
    }

    public TagEnum getTag() {
        return tag;
    }

    public void setTag(TagEnum tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<CategoryDto> getCategoryRelations() {
        return categoryRelations;
    }

    public void setCategoryRelations(List<CategoryDto> categoryRelations) {
        this.categoryRelations = categoryRelations;
    }

    public List<MenuDtoV2> getChildren() {
        return children;
    }

    public void setChildren(List<MenuDtoV2> children) {
        this.children = children;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
