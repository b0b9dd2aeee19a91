/*
 * Realm-stored product keyed by id, with text fields, an image reference, a quantity and flags.
 * Each interface method reads or writes one field, some under other names. getDisplayName picks
 * between the image's value and the slug, and equality rests on id alone.
 */
package app.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.g2_2;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class ProductModel extends RealmObject implements g2_2 {
    @PrimaryKey public String id;
    public CustomerAddress image;
    public String slug;
    public boolean active;
    public String name;
    public String subtitle;
    public String description;
    public String sku;
    /**
     * A primitive int, so it starts at 0; A() reads it and n6 writes it.
     */
    public int quantity;
    public Boolean featured;
    /**
     * c() reads this field and d writes it, through a parameter named code.
     */
    public String menuId;
    public String parentId;
    public Integer sequence;
    
    
    public String getDisplayName() {
        // Uses the image's n() only when the image is set and that value is non-empty, and
        // otherwise the slug through O7(); e.g. a null image and slug "red-shirt" give
        // "red-shirt", and a null slug gives null.
        if (this.D() != null && !TextUtils.isEmpty(this.D().n())) {
            return this.D().n();
        }
        return O7();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductModel model = (ProductModel) o;
        return Objects.equals(a(), model.a());
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in an array, so a null id hashes to 31, not 0; equal ids still
        // hash alike.
        return Objects.hash(a());
    }
    
    
    //region - GET
    @Override
    public String c() {
        return menuId;
    }

    @Override
    public String d0() {
        return subtitle;
    }

    @Override
    public Boolean Cb() {
        return featured;
    }

    @Override
    public int A() {
        return this.quantity;
    }

    @Override
    public String d1() {
        return sku;
    }

    @Override
    public CustomerAddress D() {
        return image;
    }

    @Override
    public String S0() {
        return name;
    }

    @Override
    public String O7() {
        return slug;
    }

    @Override
    public boolean Yc() {
        return active;
    }

    @Override
    public String s() {
        return description;
    }

    @Override
    public String a() {
        return id;
    }
    
    //endregion


    //region - SET
    @Override
    public void d(String code) {
        this.menuId = code;
    }

    @Override
    public void Y(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void Cd(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public void b(String id) {
        this.id = id;
    }

    @Override
    public void z0(String sku) {
        this.sku = sku;
    }

    @Override
    public void n6(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void F(CustomerAddress image) {
        this.image = image;
    }

    @Override
    public void v0(String name) {
        this.name = name;
    }

    @Override
    public void t(String value) {
        this.description = value;
    }

    @Override
    public void Sd(boolean active) {
        this.active = active;
    }

    @Override
    public void Gb(String s) {
        this.slug = s;
    }
    
    //endregion

    

    
}
