/*
 * A Gson-mapped record of eleven fields, all starting null and left null when their JSON keys are
 * absent; the class holds no logic, and setters store their argument as given.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** An uploaded image. */
public class UploadDto {
    /**
     * A string field, so a numeric id in the JSON is read as its text.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("url")
    private String url = null;
    @SerializedName("owner")
    private String owner = null;
    @SerializedName("label")
    private String label = null;
    /**
     * Typed Object, so Gson maps whatever JSON it finds: an object becomes a map, an array a list,
     * and any number a Double, e.g. 3 reads back as 3.0.
     */
    @SerializedName("note")
    private Object note = null;
    @SerializedName("summary")
    private String summary = null;
    @SerializedName("pathText")
    private String pathText = null;
    /**
     * Boxed Integer: null when absent, and unboxing null into an int throws NullPointerException;
     * a number beyond int range makes Gson fail the parse.
     */
    @SerializedName("count")
    private Integer count = null;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPathText() {
        return pathText;
    }

    public void setPathText(String pathText) {
        this.pathText = pathText;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
