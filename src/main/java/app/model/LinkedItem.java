/*
 * A Realm row for a tab with a name and two TextRecord links; getTextRecord and getManager both
 * return first, getOwner returns second, and getTag/setTag read and write name.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A product detail tab: its name and its two texts.
 */
public class LinkedItem extends RealmObject {
    public String name;
    /**
     * Either link may be null, so callers check before reading the text.
     */
    public TextRecord first;
    public TextRecord second;

    /** The tab's main text. */
    public TextRecord getTextRecord() {
        return first;
    }

    // The accessors under the names that its proxy io.realm.d3_2 overrides; its columns type,
    // title and content pair with name, first and second in that order.
    public String getTag() {
        return name;
    }

    public void setTag(String value) {
        name = value;
    }

    public TextRecord getManager() {
        return first;
    }

    public void setManager(TextRecord value) {
        first = value;
    }

    public TextRecord getOwner() {
        return second;
    }

    public void setOwner(TextRecord value) {
        second = value;
    }
}
