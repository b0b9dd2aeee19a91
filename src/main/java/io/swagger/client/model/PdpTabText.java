/*
 * Holds one tab text's content and styling as raw strings read by Gson, with no parsing or
 * validation.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** A text of a product page tab. */
public class PdpTabText {
    /**
     * Nothing here uses type to choose between plainText and html, so the caller decides which
     * body to render.
     */
    @SerializedName("type")
    private String type = null;
    /**
     * color, size and weight stay unparsed strings until display code reads them.
     */
    @SerializedName("color")
    private String color = null;
    @SerializedName("size")
    private String size = null;
    @SerializedName("plainText")
    private String plainText = null;
    @SerializedName("html")
    private String html = null;
    @SerializedName("weight")
    private String weight = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
