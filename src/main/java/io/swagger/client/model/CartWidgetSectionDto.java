/*
 * Binds one widget section with an id, a type and a title; type is a plain String rather than an
 * enum, so any value from the JSON is kept as sent and callers compare strings themselves.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A section of the basket widget. */
public class CartWidgetSectionDto {
    @SerializedName("id")
    private String id = null;
    @SerializedName("type")
    private String type = null;
    @SerializedName("title")
    private String title = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
