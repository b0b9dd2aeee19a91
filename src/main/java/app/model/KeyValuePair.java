/*
 * Realm-persisted key and value strings with plain accessors; nothing here makes the key non-null
 * or unique.
 */
package app.model;

import io.realm.RealmObject;

public class KeyValuePair extends RealmObject {
    public String key;
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
