/*
 * Realm-stored setting keyed by its key string, holding a value, a name and an active flag. Each
 * is reached through a short-named i4_2 pair: a and b for key, y and v for value, C2 and Nd for
 * name, h0 and ud for active. The constructor only calls A7() when the object is a Realm proxy, so
 * the fields keep their Java defaults.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.i4_2;
import io.realm.internal.RealmObjectProxy;

public class KeyValueSetting extends RealmObject implements i4_2 {

    @PrimaryKey
    public String key;
    public String value;
    public String name;
    public boolean active;

    public KeyValueSetting() {
        if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).A7();
        }
    }

    @Override
    public String y() {
        return value;
    }

    @Override
    public void v(String value) {
        this.value = value;
    }

    @Override
    public String a() {
        return key;
    }

    @Override
    public void b(String value) {
        this.key = value;
    }

    @Override
    public boolean h0() {
        return active;
    }

    @Override
    public void ud(boolean value) {
        this.active = value;
    }

    @Override
    public void Nd(String value) {
        this.name = value;
    }

    @Override
    public String C2() {
        return name;
    }
}
