/*
 * Realm-stored string pair keyed by key, where b and a write and read key, and e and h write and
 * read value.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.i2_2;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class KeyValuePair2 extends RealmObject implements i2_2 {
    @PrimaryKey public String key; 
    public String value;
    
    public KeyValuePair2() {
        this.b(null);
        this.e(null);
    }
    
    //region - EQUALS && HASHCODE
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyValuePair2 that = (KeyValuePair2) o;
        // Both parts must match, e.g. key "a" with value "1" differs from key "a" with value "2";
        // Objects.equals lets two null keys or values count as equal.
        return Objects.equals(a(), that.a()) && Objects.equals(h(), that.h());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a(), h());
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
    public void e(String name) {
        this.value = name;
    }

    @Override
    public String h() {
        return this.value;
    }
    //endregion
}
