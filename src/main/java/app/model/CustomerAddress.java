/*
 * Stores a Realm record keyed by recordId that holds several nullable strings and one Long. Some
 * accessors read or write fields under other names: getCount and setCount use timestamp, getId,
 * setId and setRecordId all use recordId, n delegates to getName, and getRatio delegates to
 * getOwner.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CustomerAddress extends RealmObject {
    /**
     * recordId is the primary key, and setId and setRecordId both write it.
     */
    @PrimaryKey
    public String recordId;
    public String pathText;
    public String label;
    public String description;
    public String title;
    public String summary;
    public String note;
    public String name;
    public String url;
    public String owner;
    /**
     * Only getCount and setCount read and write this Long, and it may be null.
     */
    public Long timestamp;

    public Long getCount() {
        // Returns timestamp unchanged, with no counting done here.
        return this.timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return this.url;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getNote() {
        return this.note;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return this.recordId;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Writes the same primary-key field as setRecordId further down.
     */
    public void setId(String id) {
        this.recordId = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    // Image name, as ProductModel.getDisplayName reads it.
    public String n() {
        // Delegates to getName, so the result is null whenever name is.
        return getName();
    }

    public String getDescription() {
        return this.description;
    }

    public void setCount(Long count) {
        this.timestamp = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathText(String pathText) {
        this.pathText = pathText;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPathText() {
        return this.pathText;
    }

    /** The image's width to height ratio (the ratio column), e.g. "1.5"; null when unknown. */
    public String getRatio() {
        // Delegates to getOwner, so it yields exactly what setOwner last stored.
        return getOwner();
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
