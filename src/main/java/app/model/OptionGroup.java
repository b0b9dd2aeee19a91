/*
 * Realm-persisted group that holds a list of CodedLabel options, a title and a nullable ordering
 * number. Several accessors use names that differ from the fields they touch.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OptionGroup extends RealmObject {
    public String title;
    public String subtitle;
    public String groupId;
    public RealmList<CodedLabel> options;
    public Integer sortOrder;

    /**
     * getSequence and setSequence read and write sortOrder, which may be null.
     */
    public Integer getSequence() {
        return this.sortOrder;
    }

    public void setSequence(Integer sequence) {
        this.sortOrder = sequence;
    }

    /**
     * getDesc and setDesc read and write groupId.
     */
    public String getDesc() {
        return this.groupId;
    }

    /**
     * Returns the options list raw-typed, and its elements are CodedLabel as the field declares.
     */
    public RealmList getProperties() {
        return this.options;
    }

    public void setProperties(RealmList<CodedLabel> properties) {
        this.options = properties;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * getType and setType read and write subtitle.
     */
    public String getType() {
        return this.subtitle;
    }

    public void setType(String type) {
        this.subtitle = type;
    }

    public void setDesc(String description) {
        this.groupId = description;
    }
}
