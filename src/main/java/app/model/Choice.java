/*
 * Realm-stored choice keyed by an int, linked to an owning ProductItem, with subtitle, hint,
 * title, code and an enabled flag. Each field is reached through a short-named g3_2 getter and
 * setter pair, such as Ea and id for key, K0 and Y0 for owner, and e and h for title. The
 * constructor only calls A7() when the object is a Realm proxy, so the fields keep their Java
 * defaults.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.g3_2;
import io.realm.internal.RealmObjectProxy;

public class Choice extends RealmObject implements g3_2 {

    @PrimaryKey
    public int key;
    public ProductItem owner;
    public String subtitle;
    public boolean enabled;
    public String hint;
    public String title;
    public String code;

    public Choice() {
        if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).A7();
        }
    }

    @Override
    public void Ea(int value) {
        this.key = value;
    }

    @Override
    public String n() {
        return hint;
    }

    @Override
    public ProductItem K0() {
        return owner;
    }

    @Override
    public void N0(boolean value) {
        this.enabled = value;
    }

    @Override
    public String Pd() {
        return subtitle;
    }

    @Override
    public void Y0(ProductItem product) {
        this.owner = product;
    }

    @Override
    public void e(String value) {
        this.title = value;
    }

    @Override
    public String h() {
        return title;
    }

    @Override
    public void ic(String value) {
        this.subtitle = value;
    }

    @Override
    public int id() {
        return key;
    }

    @Override
    public String Jb() {
        return code;
    }

    @Override
    public void v3(String value) {
        this.code = value;
    }

    @Override
    public boolean u0() {
        return enabled;
    }

    @Override
    public void p(String value) {
        this.hint = value;
    }
}
