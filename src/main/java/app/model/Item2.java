/*
 * Realm entity for one entry, with an int primary key, a title, a description, a sort order and a
 * link to a Section. The one-letter and short-named interface methods each read or write a single
 * field directly. The get/set pairs at the end only call those methods, so both sets of names act
 * on the same fields. The field names and the get/set names do not line up; for example getName
 * reads description and getCount reads key.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.h5_2;
import io.realm.internal.RealmObjectProxy;

public class Item2 extends RealmObject implements h5_2 {
    public Item2() {
        // Managed instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }
    @Override
    public String b0() {
        return this.description;
    }
    @Override
    public void b1(String name) {
        this.description = name;
    }
    @Override
    public void ba(Section section) {
        this.section = section;
    }
    @Override
    public String c() {
        return title;
    }
    @Override
    public void d(String label) {
        this.title = label;
    }
    @Override
    public void f0(int count) {
        sortOrder = count;
    }
    @Override
    public Section i5() {
        return this.section;
    }
    /**
     * As a Realm primary key this value must be unique among Item2 objects in one Realm; x2 and
     * setCount write it.
     */
    @PrimaryKey
    public int key;
    public String title;
    public String description;
    public int sortOrder;
    public Section section;
    @Override
    public int qd() {
        return key;
    }
    @Override
    public int s1() {
        return sortOrder;
    }
    @Override
    public void x2(int index) {
        this.key = index;
    }

    // The accessors under the names that its proxy io.realm.ProductInfoRealmProxy overrides; its
    // columns productInfoID, position, title, content and productInfoGroup are key, sortOrder,
    // title, description and section.
    public int getCount() {
        // Despite the name, this returns the primary key through qd, not a count of anything.
        return qd();
    }

    public void setCount(int value) {
        x2(value);
    }

    public int getIndex() {
        // Returns sortOrder through s1; setIndex writes it through f0.
        return s1();
    }

    public void setIndex(int value) {
        f0(value);
    }

    public String getLabel() {
        return c();
    }

    public void setLabel(String value) {
        d(value);
    }

    public String getName() {
        return b0();
    }

    public void setName(String value) {
        b1(value);
    }

    public Section getLink() {
        return i5();
    }

    public void setLink(Section value) {
        ba(value);
    }
}
