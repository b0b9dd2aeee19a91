package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The product detail tabs of a theme: their settings and the tabs.
 */
public class ItemHolder extends RealmObject {
    public ModeRecord item;
    public RealmList<LinkedItem> items;
}
