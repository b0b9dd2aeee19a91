/*
 * Models a showcase that Gson reads from JSON keys matching each field name: flags, an id, lists
 * of groups and items, an edit timestamp, a schedule and a title typed as plain Object. Getters
 * expose every field except lastEditedAt, which equals, hashCode and toString still read. toString
 * passes each field through toIndentedString, so nested model objects print as indented blocks
 * inside this one.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class ShowcaseDTO {
    @SerializedName("featured")
    private Boolean featured = null;
    @SerializedName("group")
    private List<Group> group = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("items")
    private List<ShowcaseItemDto> items = null;
    @SerializedName("lastEditedAt")
    private DateTime lastEditedAt = null;
    @SerializedName("schedule")
    private ShowcaseSchedule schedule = null;
    @SerializedName("scrollAllTabs")
    private Boolean scrollAllTabs = null;
    /**
     * Declared as Object, so its runtime type is whatever Gson builds for the JSON value, and
     * equality and printing rely on that type's own equals and toString.
     */
    @SerializedName("title")
    private Object title = null;

    @ApiModelProperty
    public Boolean getFeatured() {
        return this.featured;
    }

    @ApiModelProperty
    public List<Group> getGroup() {
        return this.group;
    }

    @ApiModelProperty
    public String getId() {
        return this.id;
    }

    @ApiModelProperty
    public List<ShowcaseItemDto> getItems() {
        return this.items;
    }

    @ApiModelProperty
    public ShowcaseSchedule getSchedule() {
        return this.schedule;
    }

    @ApiModelProperty
    public Boolean getScrollAllTabs() {
        return this.scrollAllTabs;
    }

    @ApiModelProperty
    public Object getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowcaseDTO showcaseDTO = (ShowcaseDTO) obj;
        // Lists compare element by element through List.equals, so two showcases holding the same
        // items in a different order are not equal.
        if (!Objects.equals(this.featured, showcaseDTO.featured) || !Objects.equals(this.group, showcaseDTO.group) || !Objects.equals(this.id, showcaseDTO.id) || !Objects.equals(this.items, showcaseDTO.items) || !Objects.equals(this.lastEditedAt, showcaseDTO.lastEditedAt) || !Objects.equals(this.schedule, showcaseDTO.schedule) || !Objects.equals(this.scrollAllTabs, showcaseDTO.scrollAllTabs) || !Objects.equals(this.title, showcaseDTO.title)) {
            z = false;
        }
        return z;
    }

    public final String toIndentedString(Object obj) {
        // Indents every line after the first by four spaces, so a nested value's multi-line
        // toString sits under its field: "class X {\n    a: 1\n}" becomes "class X {\n        a:
        // 1\n    }".
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in a fixed order, so equal objects
        // always get equal hashes.
        return Objects.hash(new Object[]{this.featured, this.group, this.id, this.items, this.lastEditedAt, this.schedule, this.scrollAllTabs, this.title});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ShowcaseDTO {\n");
        sb.append("    featured: ");
        sb.append(toIndentedString(this.featured));
        sb.append("\n");
        sb.append("    group: ");
        sb.append(toIndentedString(this.group));
        sb.append("\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    items: ");
        sb.append(toIndentedString(this.items));
        sb.append("\n");
        sb.append("    lastEditedAt: ");
        sb.append(toIndentedString(this.lastEditedAt));
        sb.append("\n");
        sb.append("    schedule: ");
        sb.append(toIndentedString(this.schedule));
        sb.append("\n");
        sb.append("    scrollAllTabs: ");
        sb.append(toIndentedString(this.scrollAllTabs));
        sb.append("\n");
        sb.append("    title: ");
        sb.append(toIndentedString(this.title));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
