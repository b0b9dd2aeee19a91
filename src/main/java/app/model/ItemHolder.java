/*
 * A Realm row that links one ModeRecord of tab settings with an ordered list of LinkedItem tabs;
 * the realmGet$/realmSet$ pairs reach these fields as config and tabs.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The product detail tabs of a theme: their settings and the tabs.
 */
public class ItemHolder extends RealmObject {
    public ModeRecord item;
    /**
     * A RealmList keeps the tabs in their stored order.
     */
    public RealmList<LinkedItem> items;

    // Field accessors as Realm's build step adds them; its proxy io.realm.DetailTabRealmProxy
    // overrides them.
    public ModeRecord realmGet$config() {
        return item;
    }

    public void realmSet$config(ModeRecord value) {
        item = value;
    }

    public RealmList<LinkedItem> realmGet$tabs() {
        return items;
    }

    public void realmSet$tabs(RealmList<LinkedItem> value) {
        items = value;
    }
}
