/*
 * Realm-stored record keyed by a string. It has a name, a boxed featured flag, creation and update
 * dates, an int count, a list of KeyValuePair categories, a single owner CustomerAddress, and two
 * CustomerAddress lists for tags and variants. The m2_2 interface methods read and write each
 * field, and the get/set pairs at the end delegate to them. Equality and hashing depend only on
 * the key.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.m2_2;

import java.util.Date;

public class Product extends RealmObject implements m2_2 {

    @PrimaryKey
    public String key;
    public String name;
    public RealmList<KeyValuePair> categories;
    /**
     * A boxed Boolean, so featured can be null as well as true or false, and callers that unbox it
     * must handle null.
     */
    public Boolean featured;
    public Date createdAt;
    public Date updatedAt;
    /**
     * A primitive int that reads as 0 when it was never set.
     */
    public int count;
    /**
     * tags and variants hold the same element type: x0()/l0() serve tags and a0()/P() serve
     * variants, so swapping these methods would mix the two lists without any type error.
     */
    public RealmList<CustomerAddress> tags;
    /**
     * A single linked CustomerAddress that may be null; ce() reads it and F6() sets it.
     */
    public CustomerAddress owner;
    public RealmList<CustomerAddress> variants;



    @Override
    public CustomerAddress ce() {
        return this.owner;
    }

    @Override
    public void F6(CustomerAddress owner) {
        this.owner = owner;
    }

    @Override
    public void P(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public void Q5(int count) {
        this.count = count;
    }

    @Override
    public String a() {
        return this.key;
    }

    @Override
    public RealmList a0() {
        return this.variants;
    }

    @Override
    public void b(String key) {
        this.key = key;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public Date i() {
        return this.createdAt;
    }

    @Override
    public Date j() {
        return this.updatedAt;
    }

    @Override
    public void k(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Boolean l() {
        return this.featured;
    }

    @Override
    public void l0(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void m(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void o(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public int q() {
        return count;
    }

    @Override
    public void v2(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public RealmList x0() {
        return this.tags;
    }

    @Override
    public RealmList z3() {
        return this.categories;
    }

    /**
     * Compares keys only. Two products with null keys are equal, a null key never equals a set
     * key, and two instances with key "p1" but different names are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        if (this.a()!=null) {
            return this.a().equals(product.a());
        }else if (product.a()!=null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null key, which is consistent with equals.
        return (this.a() != null) ? this.a().hashCode() : 0;
    }

    public Product() {

    }

    // The accessors under the names that its proxy io.realm.CompanyRealmProxy overrides.
    public String getKey() {
        return a();
    }

    public void setKey(String value) {
        b(value);
    }

    public int getCount() {
        return q();
    }

    public void setCount(int value) {
        Q5(value);
    }

    public String getName() {
        return c();
    }

    public void setName(String value) {
        d(value);
    }

    /**
     * Returns the raw RealmList from z3() as RealmList<KeyValuePair> without a type check; it
     * holds whatever v2() last stored.
     */
    public RealmList<KeyValuePair> getCategories() {
        return z3();
    }

    public void setCategories(RealmList<KeyValuePair> value) {
        v2(value);
    }

    public RealmList<CustomerAddress> getTags() {
        return x0();
    }

    public void setTags(RealmList<CustomerAddress> value) {
        l0(value);
    }

    public RealmList<CustomerAddress> getVariants() {
        return a0();
    }

    public void setVariants(RealmList<CustomerAddress> value) {
        P(value);
    }

    public Date getCreatedAt() {
        return i();
    }

    public void setCreatedAt(Date value) {
        m(value);
    }

    public Date getUpdatedAt() {
        return j();
    }

    public void setUpdatedAt(Date value) {
        k(value);
    }

    public CustomerAddress getOwner() {
        return ce();
    }

    public void setOwner(CustomerAddress value) {
        F6(value);
    }

    public Boolean getFeatured() {
        return l();
    }

    public void setFeatured(Boolean value) {
        o(value);
    }
}
