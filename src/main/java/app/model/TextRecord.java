/*
 * A Realm row for one styled text: type, colour, size, weight, and the content as plain text and
 * as HTML. getTitle and getDescription read plainText and html under other names, and each
 * realmGet$/realmSet$ pair reads or writes only its own field.
 */
package app.model;

import io.realm.RealmObject;

/**
 * One text of a product detail tab: its type, look, and plain or HTML content.
 */
public class TextRecord extends RealmObject {
    public String type;
    /**
     * Colour, size and weight are stored as text; nothing here parses or checks them.
     */
    public String color;
    public String size;
    public String plainText;
    /**
     * Held beside plainText; nothing here keeps the two in step or picks one over the other.
     */
    public String html;
    public String weight;

    /** The plain text. */
    public String getTitle() {
        return plainText;
    }

    /** The HTML text. */
    public String getDescription() {
        return html;
    }

    // Field accessors as Realm's build step adds them; its proxy io.realm.z2_2 overrides them.
    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        type = value;
    }

    public String realmGet$color() {
        return color;
    }

    public void realmSet$color(String value) {
        color = value;
    }

    public String realmGet$size() {
        return size;
    }

    public void realmSet$size(String value) {
        size = value;
    }

    public String realmGet$plainText() {
        return plainText;
    }

    public void realmSet$plainText(String value) {
        plainText = value;
    }

    public String realmGet$html() {
        return html;
    }

    public void realmSet$html(String value) {
        html = value;
    }

    public String realmGet$weight() {
        return weight;
    }

    public void realmSet$weight(String value) {
        weight = value;
    }
}
