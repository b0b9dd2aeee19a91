/*
 * Unlike boxed flags, the primitive active reads false when unset. Accessors pair isEnabled and
 * setEnabled with active, getUrl and setUrl with type, and getSubtitle and setSubtitle with
 * collection.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through b2_2.
 */
public class FlagTextRecord extends RealmObject {
    public boolean active;
    public String type;
    public String collection;
    /** The section's heading. */
    public String title;

    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isEnabled() {
        return active;
    }

    public void setEnabled(boolean value) {
        this.active = value;
    }

    public String getUrl() {
        return type;
    }

    public void setUrl(String value) {
        this.type = value;
    }

    public String getSubtitle() {
        return collection;
    }

    public void setSubtitle(String value) {
        this.collection = value;
    }
}
