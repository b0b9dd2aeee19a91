package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/** An item of a showcase. */
public class ShowcaseItemDto {
    public enum TypeEnum {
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
        SHOWCASE_COUNTDOWNTIMER("SHOWCASE_COUNTDOWNTIMER");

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

    @SerializedName("id")
    private String id = null;
    @SerializedName("active")
    private Boolean active = null;
    @SerializedName("menuId")
    private String menuId = null;
    @SerializedName("sequence")
    private Integer sequence = null;
    @SerializedName("title")
    private Object title = null;
    @SerializedName("type")
    private TypeEnum type = null;
    @SerializedName("link")
    private String link = null;
    @SerializedName("count")
    private Integer count = null;
    @SerializedName("items")
    private List<ShowcaseItemDetailDto> items = null;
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

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<ShowcaseItemDetailDto> getItems() {
        return items;
    }

    public void setItems(List<ShowcaseItemDetailDto> items) {
        this.items = items;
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
