package app.model;

import io.realm.RealmObject;

/**
 * A product detail tab: its name and its two texts.
 */
public class LinkedItem extends RealmObject {
    public String name;
    public TextRecord first;
    public TextRecord second;

    /** The tab's main text. */
    public TextRecord getTextRecord() {
        return first;
    }
}
