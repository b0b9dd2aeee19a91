/*
 * Realm-stored item keyed by a string, with title, subtitle, value, type and notes strings, an
 * owner CustomerAddress and a creation date. Each field is reached through the k3_2 interface
 * methods only. Equality and hashing depend on the key alone, read through qc().
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.k3_2;

import java.util.Date;

public class ShopItem extends RealmObject implements k3_2 {

    @PrimaryKey
    public String key;
    public String title;
    public String subtitle;
    public String value;
    public String type;
    public String notes;
    public CustomerAddress owner;
    public Date createdAt;

    /**
     * Two items with null keys are equal to each other and never equal an item with a set key;
     * fields other than the key are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass()) return false;
        ShopItem shopItem = (ShopItem) o;
        if (this.qc()!=null) {
            return this.qc().equals(shopItem.qc());
        }else if (shopItem.qc()!=null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null key, matching equals.
        return (this.qc() != null) ? this.qc().hashCode() : 0;
    }

    @Override
    public Date H0() {
        return this.createdAt;
    }

    @Override
    public void T0(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void e(String title) {
        this.title = title;
    }

    @Override
    public String f() {
        return this.value;
    }

    @Override
    public void g(String value) {
        this.value = value;
    }

    @Override
    public String h() {
        return this.title;
    }

    @Override
    public void h1(String notes) {
        this.notes = notes;
    }

    @Override
    public CustomerAddress k3() {
        return this.owner;
    }

    @Override
    public String n() {
        return this.type;
    }

    @Override
    public void p(String type) {
        this.type = type;
    }

    @Override
    public void q9(String key) {
        this.key = key;
    }

    @Override
    public String qc() {
        return this.key;
    }

    /**
     * In this class s0() returns notes, not the key (h1() writes notes); the key is read by qc()
     * and written by q9().
     */
    @Override
    public String s0() {
        return this.notes;
    }

    @Override
    public void sc(CustomerAddress owner) {
        this.owner = owner;
    }

    @Override
    public void v(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String y() {
        return this.subtitle;
    }

    /**
     * Public no-argument constructor for Realm; every field starts null.
     */
    public ShopItem() {

    }
}
