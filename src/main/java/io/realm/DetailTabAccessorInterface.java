/*
 * Declares get and set pairs for a detail tab's linked config object and its tabs list.
 */
package io.realm;

public interface DetailTabAccessorInterface {
    public app.model.ModeRecord realmGet$config();
    public void realmSet$tabs(RealmList<app.model.LinkedItem> value);
    public void realmSet$config(app.model.ModeRecord value);
    public RealmList<app.model.LinkedItem> realmGet$tabs();
}
