/*
 * Groups a title, a CartWidgetConfigDto and a list of CartWidgetSectionDto, so one JSON object
 * with title, config and sections keys fills the whole nested tree in a single Gson pass.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The basket's extra widget. */
public class CartWidgetDto {
    @SerializedName("title")
    private String title = null;
    @SerializedName("config")
    private CartWidgetConfigDto config = null;
    /**
     * The getter returns this list itself, so edits made through it change the widget; the list is
     * null when sections is absent.
     */
    @SerializedName("sections")
    private List<CartWidgetSectionDto> sections = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CartWidgetConfigDto getConfig() {
        return config;
    }

    public void setConfig(CartWidgetConfigDto config) {
        this.config = config;
    }

    public List<CartWidgetSectionDto> getSections() {
        return sections;
    }

    public void setSections(List<CartWidgetSectionDto> sections) {
        this.sections = sections;
    }
}
