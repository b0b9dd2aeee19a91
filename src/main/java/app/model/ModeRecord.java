/*
 * A Realm row of tab settings, three boolean flags and a mode string, each read and written
 * through a realmGet$/realmSet$ pair that touches only its own field.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Settings of the product detail tabs: whether they show and in which mode.
 */
public class ModeRecord extends RealmObject {
    /**
     * Primitive booleans default to false, so a new row is hidden, disabled and unlocked until
     * set; only mode can be null.
     */
    public boolean visible;
    public String mode;
    public boolean enabled;
    public boolean locked;

    // Field accessors as Realm's build step adds them; its proxy io.realm.DetailTabConfigRealmProxy
    // overrides them.
    public boolean realmGet$visible() {
        return visible;
    }

    public void realmSet$visible(boolean value) {
        visible = value;
    }

    public String realmGet$mode() {
        return mode;
    }

    public void realmSet$mode(String value) {
        mode = value;
    }

    public boolean realmGet$enabled() {
        return enabled;
    }

    public void realmSet$enabled(boolean value) {
        enabled = value;
    }

    public boolean realmGet$locked() {
        return locked;
    }

    public void realmSet$locked(boolean value) {
        locked = value;
    }
}
