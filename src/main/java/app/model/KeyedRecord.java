/*
 * A Realm row for one message with id, creation time, text, type and a read flag; the accessors
 * map the fields one to one, but the creation time goes through getCount/setCount and the text
 * through getMessage/setMessage.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A message of the app config ("ApplicationMessage" table), looked up by id; the read flag
 * survives a refresh of the config.
 */
public class KeyedRecord extends RealmObject {
    public String id;
    public String createdAt;
    public String text;
    public String type;
    /**
     * A primitive boolean, so a new row starts unread (false) and the flag can never be null.
     */
    public boolean read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** When the message was created (the "count" column). */
    public String getCount() {
        return createdAt;
    }

    public void setCount(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getMessage() {
        return text;
    }

    public void setMessage(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setIsRead(boolean read) {
        this.read = read;
    }
}
