package app.model;

import io.realm.RealmObject;

/**
 * One text of a product detail tab: its type, look, and plain or HTML content.
 */
public class TextRecord extends RealmObject {
    public String type;
    public String color;
    public String size;
    public String plainText;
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
}
