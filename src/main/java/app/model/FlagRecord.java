/*
 * Holds one nullable flag; isAvailable treats null as false, so a record never set reads as
 * hidden.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Settings of the cart widget: whether it is shown.
 */
public class FlagRecord extends RealmObject {
    public Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return Boolean.TRUE.equals(enabled);
    }
}
