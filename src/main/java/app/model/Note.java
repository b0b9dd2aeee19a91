package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.s2_2;
import io.realm.internal.RealmObjectProxy;

/**
 * The primary key is a String; b writes it and a reads it.
 */
public class Note extends RealmObject implements s2_2 {

    public Note() {
        // Managed instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }

    @PrimaryKey
    public String key;
    /**
     * R/V read and write name, while h/e read and write note; h means label in Tag but note here.
     */
    public String name;
    public String note;
    @Override
    public String R() {
        return name;
    }
    @Override
    public void V(String name) {
        this.name = name;
    }
    @Override
    public String a() {
        return key;
    }
    @Override
    public void b(String code) {
        this.key = code;
    }
    @Override
    public void e(String note) {
        this.note = note;
    }

    @Override
    public String h() {
        return note;
    }

    // The accessors under the names that its proxy io.realm.r2_2 overrides; its columns id, code
    // and name pair with key, name and note in that order.
    public String getId() {
        return a();
    }

    public void setId(String value) {
        b(value);
    }

    public String getCode() {
        return R();
    }

    public void setCode(String value) {
        V(value);
    }

    public String getName() {
        return h();
    }

    public void setName(String value) {
        e(value);
    }
}
