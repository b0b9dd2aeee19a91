/*
 * Realm-stored catalog entry keyed by key, holding display text, flags, timestamps, a parent
 * reference and a nested list of child items of the same type. Every short-named interface method
 * reads or writes exactly one field, and the named methods at the end go through those methods
 * rather than the fields. Identity rests on the key alone, since equals and hashCode both read it
 * through f4().
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.e2_2;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class CatalogItem extends RealmObject implements e2_2 {

    @PrimaryKey public String key;
    public String name;
    public String thumbnail;
    public CustomerAddress parent;
    /**
     * enabled, visible and active are Boolean objects, so each can be null as well as true or
     * false; unboxing a null one into a boolean throws NullPointerException.
     */
    public Boolean enabled;
    public String title;
    public String subtitle;
    public Boolean visible;
    public String code;
    public String note;
    public Boolean active;
    /**
     * g1 replaces the whole list and y0 returns it without its element type, so callers of y0 must
     * cast elements themselves.
     */
    public RealmList<CatalogItem> subItems;
    public Date createdAt;
    public Date updatedAt;
    public String pathway;

    /**
     * A primitive, so it starts false rather than null; Z reads it and W writes it.
     */
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
            CatalogItem dictionary = (CatalogItem) o;
            // Two items whose key is null compare equal, e.g. two fresh objects before ra is
            // called; an item with a key never equals one without.
            return f4() != null ? f4().equals(dictionary.f4()) : dictionary.f4() == null;
        } else return false;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null key hashes to 0, otherwise to the key string's own
        // hash, so equal items always hash alike.
        return f4() != null ? f4().hashCode() : 0;
    }

    @Override
    public CustomerAddress D() {
        return parent;
    }

    @Override
    public void D0(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void F(CustomerAddress parent) {
        this.parent = parent;
    }

    @Override
    public void Ga(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String K() {
        return pathway;
    }

    @Override
    public void M(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void N(String pathway) {
        this.pathway = pathway;
    }

    @Override
    public String O() {
        return thumbnail;
    }

    @Override
    public Boolean Q7() {
        return active;
    }

    @Override
    public String R0() {
        return subtitle;
    }

    @Override
    public void W(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void Y4(String code) {
        this.code = code;
    }

    @Override
    public boolean Z() {
        return selected;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public String f4() {
        return key;
    }

    @Override
    public void g1(RealmList<CatalogItem> subItems) {
        this.subItems = subItems;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public Date i() {
        return createdAt;
    }

    @Override
    public Date j() {
        return updatedAt;
    }

    @Override
    public void k(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Boolean l() {
        return visible;
    }

    @Override
    public void m(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void o(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public String oc() {
        return code;
    }

    @Override
    public String p0() {
        // Only p0 reads the title field; getTitle does not.
        return title;
    }

    @Override
    public void r1(String title) {
        this.title = title;
    }

    @Override
    public void ra(String key) {
        this.key = key;
    }

    @Override
    public String s() {
        return note;
    }

    @Override
    public void t(String note) {
        this.note = note;
    }

    @Override
    public RealmList y0() {
        return subItems;
    }

    @Override
    public void y9(Boolean active) {
        this.active = active;
    }

    @Override
    public Boolean z7() {
        return enabled;
    }

    /** The category id, which is the primary key. */
    public String getCategoryID() {
        return f4();
    }

    /**
     * The category's title, as the collections search shows it: its name (the model has no title
     * column; the field title holds the shopifyCategoryUniqueId column, p0).
     */
    public String getTitle() {
        return h();
    }

    public String getName() {
        // getName and getTitle both return h(), which is name, so they cannot differ; setName
        // writes the same field through e.
        return h();
    }

    public void setName(String name) {
        e(name);
    }
}
