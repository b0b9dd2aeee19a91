/*
 * A Realm row for one notification: id, title, message and date as strings, plus a list of
 * NamedValue entries; each field has a plain getter and setter with no checks.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A notification of the shop's notification list: its id, title, message, date and the data it
 * carries (name and value pairs).
 */
public class NotificationRecord extends RealmObject {
    public String id;
    public String title;
    public String message;
    /**
     * Kept as text; nothing here parses or validates the date.
     */
    public String date;
    /**
     * setData replaces the whole list reference rather than merging entries into it.
     */
    public RealmList<NamedValue> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public RealmList<NamedValue> getData() {
        return data;
    }

    public void setData(RealmList<NamedValue> data) {
        this.data = data;
    }
}
