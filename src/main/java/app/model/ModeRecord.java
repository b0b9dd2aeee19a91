package app.model;

import io.realm.RealmObject;

/**
 * Settings of the product detail tabs: whether they show and in which mode.
 */
public class ModeRecord extends RealmObject {
    public boolean visible;
    public String mode;
    public boolean enabled;
    public boolean locked;
}
