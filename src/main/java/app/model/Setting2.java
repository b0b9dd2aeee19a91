/*
 * Realm entity for one setting, with an Integer primary key and name, label and summary strings.
 * Each field is reached only through short interface methods that read or write it directly: a and
 * cc for key, f and g for name, h and e for label, x and w for summary.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.h6_2;
import io.realm.internal.RealmObjectProxy;

public class Setting2 extends RealmObject implements h6_2 {
    /**
     * Boxed Integer, so a() can return null; unboxing that result to int would throw
     * NullPointerException.
     */
    @PrimaryKey
    public Integer key;
    public String name;
    public String label;
    public String summary;
    public Setting2() {
        // Managed instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }
    @Override
    public void cc(Integer value) {
        this.key = value;
    }
    @Override
    public void e(String value) {
        this.label = value;
    }
    @Override
    public String f() {
        return this.name;
    }
    @Override
    public void g(String value) {
        this.name = value;
    }

    @Override
    public String h() {
        return this.label;
    }

    @Override
    public void w(String value) {
        this.summary = value;
    }

    @Override
    public Integer a() {
        return this.key;
    }

    @Override
    public String x() {
        return this.summary;
    }
}
