/*
 * Realm-stored category record keyed by a string primary key. It holds a name, a description, a
 * date, a list of ShopItem entries and a list of nested Category children, so categories can form
 * a tree. The m3_2 interface methods each read or write one field, and the get/set pairs at the
 * end call those methods rather than touching the fields. Equality and hashing depend only on the
 * key, so two instances with the same key count as the same category whatever their other fields
 * hold.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.m3_2;

import java.util.Date;

public class Category extends RealmObject implements m3_2 {

    /**
     * Primary key; equals and hashCode read it only through s0(), and h1() writes it.
     */
    @PrimaryKey
    public String key;
    public String name;
    public String description;
    public RealmList<ShopItem> items;
    /**
     * Nested categories of this same type; I0() reads the list and o0() replaces it, and
     * getChildren/setChildren go through those two methods.
     */
    public RealmList<Category> children;
    public Date date;

    @Override
    public Date H0() {
        return date;
    }

    @Override
    public void T0(Date date) {
        this.date = date;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public String s0() {
        return this.key;
    }

    @Override
    public String y() {
        return description;
    }

    @Override
    public RealmList I0() {
        return children;
    }

    @Override
    public RealmList L0() {
        return items;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public void h1(String key) {
        this.key = key;
    }

    @Override
    public void i0(RealmList items) {
        this.items = items;
    }

    @Override
    public void o0(RealmList children) {
        this.children = children;
    }

    @Override
    public void v(String description) {
        this.description = description;
    }

    /**
     * Compares keys only: two categories with null keys are equal, a null key never equals a set
     * key, and keys "a" and "a" are equal whatever the names or dates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        if (this.s0()!=null) {
            return this.s0().equals(category.s0());
        }else if (category.s0()!=null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null key, so it agrees with equals, which treats all null-key categories
        // as equal.
        return (this.s0() != null) ? this.s0().hashCode() : 0;
    }

    /**
     * Public no-argument constructor that Realm uses to create instances.
     */
    public Category() {
    }

    // The accessors under the names that its proxy io.realm.FolderRealmProxy overrides; its columns
    // folderId, files, folders, modifiedDate, name and description are key, items, children, date,
    // name and description.
    public String getKey() {
        return s0();
    }

    public void setKey(String value) {
        h1(value);
    }

    public RealmList<ShopItem> getItems() {
        return L0();
    }

    public void setItems(RealmList<ShopItem> value) {
        i0(value);
    }

    public RealmList<Category> getChildren() {
        return I0();
    }

    public void setChildren(RealmList<Category> value) {
        o0(value);
    }

    public Date getDate() {
        return H0();
    }

    public void setDate(Date value) {
        T0(value);
    }

    public String getName() {
        return h();
    }

    public void setName(String value) {
        e(value);
    }

    public String getDescription() {
        return y();
    }

    public void setDescription(String value) {
        v(value);
    }
}
